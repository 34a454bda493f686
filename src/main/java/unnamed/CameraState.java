/*
 * Names five camera lifecycle states, from pending open through opening and open to closing and
 * closed.
 */
package unnamed;

public enum CameraState {
    PENDING_OPEN,
    OPENING,
    OPEN,
    CLOSING,
    CLOSED;
}

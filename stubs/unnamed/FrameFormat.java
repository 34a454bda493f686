// Stands for the pixel format a FrameSource reports (unidentified; nothing reads one here).
package unnamed;

public interface FrameFormat {
}

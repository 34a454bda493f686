/*
 * Declares a frame source's size, format, timestamp and listener registration.
 */
package unnamed;

public interface FrameSource {
    int getHeight();
    FrameFormat getFormat();
    int getWidth();
    long getTimestamp();
    void setListener(SourceListener listener);
}

// Stands for the listener a FrameSource accepts (unidentified; nothing calls one here).
package unnamed;

public interface SourceListener {
}

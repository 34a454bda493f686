// Stands for kotlin.jvm.internal.Ref.ObjectRef, as mobile_scanner's analyzer keeps the frame's
// inverted bitmap in it.
package unnamed;

public final class FrameRef {
    public Object value;
}

// Stands for share_plus's MethodCallHandler (its share state).
package unnamed;

public class ShareHolder {
    public final Object state;

    public ShareHolder(Object state) {
        this.state = state;
    }
}

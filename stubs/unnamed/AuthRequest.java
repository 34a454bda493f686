// Stands for a Play services auth request that RequestBuilder builds (unidentified): enabled, title,
// message, required, and five more fields it leaves empty.
package unnamed;

public final class AuthRequest {
    public final boolean enabled;
    public final String title;
    public final String message;
    public final boolean required;
    public final Object extra1;
    public final Object extra2;
    public final boolean flag;
    public final Object extra3;
    public final Object extra4;

    public AuthRequest(boolean enabled, String title, String message, boolean required, Object extra1, Object extra2,
            boolean flag, Object extra3, Object extra4) {
        this.enabled = enabled;
        this.title = title;
        this.message = message;
        this.required = required;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.flag = flag;
        this.extra3 = extra3;
        this.extra4 = extra4;
    }
}

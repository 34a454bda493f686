/*
 * Collects four settings and turns them into an AuthRequest, filling the remaining constructor
 * arguments with null or false.
 */
package unnamed;

/**
 * Builder for AuthRequest instances.
 */
public final class RequestBuilder {
    public boolean enabled;
    public Object title;
    public Object message;
    public boolean required;

    /**
     * title and message are cast to String, so a non-String value throws ClassCastException here.
     */
    public AuthRequest build() {
        return new AuthRequest(
            this.enabled,
            (String)this.title,
            (String)this.message,
            this.required,
            null,
            null,
            false,
            null,
            null
        );
    }
}

/*
 * Adds one named value to an outgoing request, as a form field or as a query parameter depending
 * on kind. A null argument is skipped silently, and so is a value whose toString is null. The
 * encoded flag decides whether the name and value are passed as already encoded.
 */
package unnamed;

import java.util.Objects;

import okhttp3.FormBody;

public final class FormParameter extends ParameterHandler {
    public final byte kind;
    public final String name;
    public final boolean encoded;

    /**
     * Both kinds store the same fields, and a null name throws NullPointerException with the
     * message name == null.
     */
    public FormParameter(String name, boolean encoded, byte kind) {
        switch (kind) {
            case 1:
                this.kind = kind;
                Objects.requireNonNull(name, "name == null");
                this.name = name;
                this.encoded = encoded;
                break;
            default:
                this.kind = kind;
                Objects.requireNonNull(name, "name == null");
                this.name = name;
                this.encoded = encoded;
                break;
        }
    }

    @Override // unnamed.ParameterHandler
    public final void addToBody(RequestBuilderState state, Object obj) {
        switch (this.kind) {
            // Kind 0 writes to the form builder, calling addEncoded when encoded is set and add
            // otherwise.
            case 0:
                if (obj != null) {
                    String value = obj.toString();
                    if (value != null) {
                        FormBody.Builder builder = state.formBuilder;
                        String str = this.name;
                        if (this.encoded) {
                            builder.addEncoded(str, value);
                            return;
                        } else {
                            builder.add(str, value);
                            return;
                        }
                    }
                }
                return;
            // Every other kind hands the text to the state as a query parameter and passes encoded
            // through unchanged.
            default:
                if (obj != null) {
                    String value = obj.toString();
                    if (value != null) {
                        state.addQueryParam(this.name, value, this.encoded);
                    }
                }
                break;
        }
    }
}

/*
 * Payload that also keeps its type string. The constructor rejects an empty type with an
 * illegal-argument failure.
 */
package unnamed;

public final class TypedMessage extends TaskPayload {

    public final String type;

    public TypedMessage(CharSequence data, String type) {
        super(data, type);
        this.type = type;
        if (!(type.length() > 0)) {
            Failures.illegalArgument("type must not be empty");
            throw null;
        }
    }

    @Override // unnamed.TaskPayload
    public final String getType() {
        return this.type;
    }
}

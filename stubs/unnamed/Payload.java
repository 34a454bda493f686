// Stands for the generated model the "api" encoder writes: one value.
package unnamed;

public final class Payload {
    public Object value;
}

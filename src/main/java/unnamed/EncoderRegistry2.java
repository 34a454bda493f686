/*
 * Accepts a ClassEncoder for a class and returns a registry for chaining.
 */
package unnamed;

public interface EncoderRegistry2 {
    EncoderRegistry2 registerEncoder(Class cls, ClassEncoder classEncoder);
}

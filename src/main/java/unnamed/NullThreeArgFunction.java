/*
 * Shared singleton three-argument function that returns null whatever it is given.
 */
package unnamed;

public final class NullThreeArgFunction implements ThreeArgFunction {
    public static final NullThreeArgFunction INSTANCE = new NullThreeArgFunction();

    @Override // unnamed.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return null;
    }
}

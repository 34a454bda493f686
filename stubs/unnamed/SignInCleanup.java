// Stands for a Kotlin object function google_sign_in_android calls with its context before it reads
// an authorization result; what it does is not in the first commit, so here it does nothing.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SignInCleanup implements Function1 {
    public static final SignInCleanup INSTANCE = new SignInCleanup();

    private SignInCleanup() {
    }

    @Override
    public Object invoke(Object context) {
        return UnitValue.INSTANCE;
    }
}

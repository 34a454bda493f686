// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl (one more name; see jn0): the instance type the
// remembered composable lambdas come as.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableContent extends ComposableLambdaImpl {
    ComposableContent(ComposableLambda real) {
        super(real);
    }
}

// Stands for coil.compose.SubcomposeAsyncImageScope.
package unnamed

import coil.compose.SubcomposeAsyncImageScope

class tm4(scope: SubcomposeAsyncImageScope) : SubcomposeAsyncImageScope by scope

// Wraps androidx.compose.foundation.layout.RowScope: the one instance of its renamed names (r04, ButtonRowScope);
// every member hands on to the wrapped scope.
package unnamed

import androidx.compose.foundation.layout.RowScope

class RowScopeWrapper(private val real: RowScope) : ButtonRowScope, RowScope by real

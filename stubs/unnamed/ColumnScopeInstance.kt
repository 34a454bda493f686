// Stands for androidx.compose.foundation.layout.ColumnScopeInstance as a type (align(modifier, alignment));
// every layout scope the SDK hands out (see mk0, LayoutScopeWrapper) is one.
package unnamed

import androidx.compose.foundation.layout.ColumnScope

interface ColumnScopeInstance : ColumnScope

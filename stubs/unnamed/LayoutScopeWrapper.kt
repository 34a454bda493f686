// Wraps androidx.compose.foundation.layout.RowScope or ColumnScope: the one instance of their renamed names
// (r04, ButtonRowScope, BankStepState, RowContentScope, s04); each member hands on to the wrapped scope.
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.layout.VerticalAlignmentLine

class LayoutScopeWrapper(private val real: Any) : s04 {
    private val row get() = real as RowScope
    private val column get() = real as ColumnScope

    override fun Modifier.weight(weight: Float, fill: Boolean): Modifier =
        if (real is RowScope) with(row) { weight(weight, fill) } else with(column) { weight(weight, fill) }

    override fun Modifier.alignBy(alignmentLineBlock: (Measured) -> Int): Modifier =
        if (real is RowScope) with(row) { alignBy(alignmentLineBlock) } else with(column) { alignBy(alignmentLineBlock) }

    /**
     * Row-only members: when a ColumnScope is wrapped, the cast in row throws ClassCastException,
     * and the column-only members below fail the same way on a RowScope.
     */
    override fun Modifier.align(alignment: Alignment.Vertical): Modifier = with(row) { align(alignment) }

    override fun Modifier.alignBy(alignmentLine: HorizontalAlignmentLine): Modifier = with(row) { alignBy(alignmentLine) }

    override fun Modifier.alignByBaseline(): Modifier = with(row) { alignByBaseline() }

    override fun Modifier.align(alignment: Alignment.Horizontal): Modifier = with(column) { align(alignment) }

    override fun Modifier.alignBy(alignmentLine: VerticalAlignmentLine): Modifier = with(column) { alignBy(alignmentLine) }
}

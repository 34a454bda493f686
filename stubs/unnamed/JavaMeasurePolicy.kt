// The library MeasurePolicy behind a policy the compiled code writes as a LayoutPolicy subclass: measuring hands the
// scope, measurables and packed constraints to its measure_3p2s80s under their renamed types.
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal class JavaMeasurePolicy : MeasurePolicy {
    private lateinit var policy: LayoutPolicy

    fun setPolicy(policy: LayoutPolicy) {
        this.policy = policy
    }

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        policy.measure_3p2s80s(LayoutMeasureScope(this), measurables.map(::MeasurableItem), ConstraintsCodec.pack(constraints)).real
}

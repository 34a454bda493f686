// Stands for androidx.compose.ui.layout.MeasurePolicy (one more name; see ix2). The compiled code also writes its own
// policies as subclasses overriding measure_3p2s80s (the JVM name of MeasurePolicy.measure); those are handed to the
// library through a bridge policy that measures with them.
package unnamed;

import java.util.List;

public class LayoutPolicy extends BoxMeasurePolicy {
    LayoutPolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }

    protected LayoutPolicy() {
        this(new JavaMeasurePolicy());
        ((JavaMeasurePolicy) real).setPolicy(this);
    }

    /** MeasurePolicy.measure for policies written in the compiled code. */
    public Session measure_3p2s80s(LayoutMeasureScope scope, List<? extends MeasurableItem> measurables, long constraints) {
        throw new UnsupportedOperationException("measure is the library's for " + real);
    }
}

// Stands for androidx.compose.foundation.layout.ColumnMeasurePolicy (one more name; see ix2). The first commit's
// src/main/java/unnamed/ParamPair.java is a decompiled copy of the library's class; the build hands on to the library's.
package unnamed;

public class ParamPair extends ColumnMeasurePolicy {
    ParamPair(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}

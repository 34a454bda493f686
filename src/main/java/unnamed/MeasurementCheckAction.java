/*
 * A zero-argument check on kt4 measurements, returned as a boxed Boolean. Kind 0 returns whether
 * a.h() is positive, and any other kind returns whether a.h() is smaller than b.h().
 */
package unnamed;

public final class MeasurementCheckAction extends jk2 implements kotlin.jvm.functions.Function0 {
    public final kt4 measurements;
    public final byte kind;

    public MeasurementCheckAction(kt4 measurements, byte kind) {
        super(0);
        this.kind = kind;
        this.measurements = measurements;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.measurements.a.h() > 0.0f;
            default:
                return this.measurements.a.h() < this.measurements.b.h();
        }
    }
}

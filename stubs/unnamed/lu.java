// Stands for the SDK's R8-merged restart lambda group (country, can change, on change, changed); kind 6 recomposes
// CountryRow (PoaScreensKt).
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.features.poa.ui.PoaScreensKt;
import me.didit.sdk.models.Country;

public final class lu implements Function2 {
    private final Country country;
    private final boolean canChange;
    private final kotlin.jvm.functions.Function0 onChange;
    private final int changed;

    public lu(Country country, boolean canChange, kotlin.jvm.functions.Function0 onChange, int changed, byte kind) {
        this.country = country;
        this.canChange = canChange;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return PoaScreensKt.restartCountryRow(country, canChange, onChange, changed, (jo0) composer, (Integer) force);
    }
}

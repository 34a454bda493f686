// Stands for androidx.compose.material.icons.filled.DateRangeKt (Icons.Filled.DateRange).
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DateRangeKt;

public final class CalendarIcons {
    private CalendarIcons() {
    }

    public static ImageVector calendar() {
        return new ImageVector(DateRangeKt.getDateRange(Icons.Filled.INSTANCE));
    }
}

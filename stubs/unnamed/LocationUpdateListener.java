// Stands for androidx.core.location.LocationListenerCompat.
package unnamed;

import androidx.core.location.LocationListenerCompat;

public interface LocationUpdateListener extends LocationListenerCompat {
}

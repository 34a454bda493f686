// Stands for androidx.core.os.ConfigurationCompat (getLocales).
package unnamed

import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat

object ConfigurationLocales {
    @JvmStatic fun getLocales(configuration: Configuration): LocaleListCompat = ConfigurationCompat.getLocales(configuration)
}

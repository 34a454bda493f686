// Stands for androidx.compose.material3.ProgressIndicatorKt (CircularProgressIndicator); mask bits 3 and 4 leave
// the track colour and stroke cap at their defaults.
package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

object xp3 {
    /**
     * Mask bits 1, 2 and 4 are ignored, so modifier, colour and stroke width are always used as
     * passed, unlike the library, which would put its defaults in.
     */
    @JvmStatic fun a(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, mask: Int) {
        ComposeCall.run(composer) {
            CircularProgressIndicator(
                modifier = ModifierWrapper.unwrap(modifier),
                color = Color(color.toULong()),
                strokeWidth = strokeWidth.dp,
                trackColor = if (mask and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
                strokeCap = if (mask and 16 != 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else if (strokeCap == 1) StrokeCap.Round else if (strokeCap == 2) StrokeCap.Square else StrokeCap.Butt,
            )
        }
    }
}

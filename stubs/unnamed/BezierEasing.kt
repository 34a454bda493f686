// Stands for androidx.compose.animation.core.CubicBezierEasing (one more name; see CubicBezierEasing).
package unnamed

import androidx.compose.animation.core.Easing

class BezierEasing(a: Float, b: Float, c: Float, d: Float) :
    Easing by androidx.compose.animation.core.CubicBezierEasing(a, b, c, d)

// Stands for androidx.compose.animation.core.CubicBezierEasing, as a type the SDK's Java holds (an Easing).
package unnamed

import androidx.compose.animation.core.Easing

class CubicBezierEasing(a: Float, b: Float, c: Float, d: Float) :
    Easing by androidx.compose.animation.core.CubicBezierEasing(a, b, c, d)

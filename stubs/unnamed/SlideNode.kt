// Stands for material3's ThumbNode (the switch thumb's layout node) as its placement block reads it: the offset
// animation, present while the thumb slides.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class SlideNode {
    @JvmField var offsetAnimation: Animatable<Float, AnimationVector1D>? = null
}

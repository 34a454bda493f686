package me.didit.sdk.ui.theme

import androidx.compose.animation.core.Easing

/**
 * FlowMotion's easings for Kotlin callers: the Java class keeps them behind getters, which Kotlin
 * can't read as `FlowMotion.spring`. Kotlin files import this object under the name FlowMotion.
 */
internal object FlowMotionValues {
    private val motion = FlowMotion.INSTANCE

    val standard: Easing get() = motion.standard
    val emphasized: Easing get() = motion.emphasized
    val enter: Easing get() = motion.enter
    val exit: Easing get() = motion.exit
    val spring: Easing get() = motion.spring
}

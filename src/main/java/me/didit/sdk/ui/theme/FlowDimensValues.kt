package me.didit.sdk.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * FlowDimens as Dp values, for Kotlin callers: the Java class keeps them as floats behind mangled
 * getters, which Kotlin can't read as `FlowDimens.sidePadding`. Kotlin files import this object
 * under the name FlowDimens.
 */
internal object FlowDimensValues {
    private val dimens = FlowDimens.INSTANCE

    val barHeight: Dp get() = dimens.getBarHeight_D9Ej5fM().dp
    val bodyGap: Dp get() = dimens.getBodyGap_D9Ej5fM().dp
    val buttonHeight: Dp get() = dimens.getButtonHeight_D9Ej5fM().dp
    val mark: Dp get() = dimens.getMark_D9Ej5fM().dp
    val markIcon: Dp get() = dimens.getMarkIcon_D9Ej5fM().dp
    val noteRadius: Dp get() = dimens.getNoteRadius_D9Ej5fM().dp
    val progressMaxWidth: Dp get() = dimens.getProgressMaxWidth_D9Ej5fM().dp
    val sheetRadius: Dp get() = dimens.getSheetRadius_D9Ej5fM().dp
    val sidePadding: Dp get() = dimens.getSidePadding_D9Ej5fM().dp
    val touch: Dp get() = dimens.getTouch_D9Ej5fM().dp
}

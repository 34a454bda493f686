package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/**
 * RemoteFlagView for Kotlin callers: hands on to the compiled RemoteFlagViewKt. A size left out
 * sets its defaults bit (24 dp); useWebFlag defaults to false.
 */
@Composable
fun RemoteFlagView(
    countryCode: String,
    size: Dp = Dp.Unspecified,
    useWebFlag: Boolean = false,
    modifier: Modifier = Modifier,
) {
    RemoteFlagViewKt.RemoteFlagView_DzVHIIc(
        countryCode,
        size.value,
        useWebFlag,
        ModifierWrapper.of(modifier),
        ComposerWrapper.of(currentComposer),
        0,
        if (size == Dp.Unspecified) 2 else 0,
    )
}

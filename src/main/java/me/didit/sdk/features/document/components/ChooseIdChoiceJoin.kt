@file:JvmName("ChooseIdChoiceJoin")

package me.didit.sdk.features.document.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import unnamed.ActionCallback
import unnamed.BinaryFunction
import unnamed.compiledContent
import unnamed.ComposerWrapper

/*
 * ChoiceGroup and ChoiceRow for Kotlin callers (the ID-methods screens): hand on to the compiled
 * ChooseIdScreenKt. A row's detail and trailing slot are left to the compiled defaults.
 */

@Suppress("UNCHECKED_CAST")
private fun choiceSlot(content: @Composable () -> Unit): BinaryFunction {
    val compiled = compiledContent(content)
    return BinaryFunction { composer, changed -> compiled(composer as Composer, changed as Int) }
}

/** One bordered card of rows under an optional [label]. */
@Composable
internal fun ChoiceGroup(label: String?, content: @Composable () -> Unit) {
    ChooseIdScreenKt.ChoiceGroup(label, choiceSlot(content), ComposerWrapper.of(currentComposer), 0)
}

/** One clickable row with [choice] as its leading slot; [selected] false draws it disabled. */
@Composable
internal fun ChoiceRow(
    title: String,
    choice: @Composable () -> Unit,
    onTap: () -> Unit,
    selected: Boolean = true,
    divider: Boolean = false,
    titleSlot: Dp = Dp.Unspecified,
) {
    ChooseIdScreenKt.ChoiceRow_0vH8DBg(
        title,
        choiceSlot(choice),
        ActionCallback { onTap() },
        null,
        selected,
        divider,
        titleSlot.value,
        null,
        ComposerWrapper.of(currentComposer),
        0,
        8 or 128 or (if (titleSlot == Dp.Unspecified) 64 else 0),
    )
}

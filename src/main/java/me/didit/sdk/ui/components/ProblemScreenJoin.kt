package me.didit.sdk.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import unnamed.ActionCallback
import unnamed.BinaryFunction
import unnamed.ComposerWrapper
import unnamed.IconBrushDefaults
import unnamed.ModifierWrapper
import unnamed.ThreeArgFunction
import unnamed.plainCast

// The building blocks of ProblemScreenKt for Kotlin callers: each hands on to the compiled Java
// member with the wrapped composer, changed 0 and the defaults bits of the arguments left out.

@Suppress("UNCHECKED_CAST")
private fun slot(content: @Composable () -> Unit): BinaryFunction {
    val compiled = content as (Composer, Int) -> Unit
    return BinaryFunction { composer, changed -> compiled(composer as Composer, (changed as Number).toInt()) }
}

@Suppress("UNCHECKED_CAST")
private fun columnSlot(content: @Composable ColumnScope.() -> Unit): ThreeArgFunction<Any?, Any?, Any?, Any?> {
    // Unchecked: ComposableLambdaImpl implements every arity, but a Kotlin cast checks the arity it reports (2).
    val compiled = plainCast<Function3<Any?, Any?, Any?, Any?>>(content)
    return ThreeArgFunction { scope, composer, changed -> compiled.invoke(scope, composer, changed) }
}

@Composable
internal fun ProblemScreen(
    title: String,
    body: String?,
    actions: List<ProblemAction>,
    header: @Composable () -> Unit,
    mark: @Composable () -> Unit,
    triesLeft: Int? = null,
    note: String? = null,
    sessionRef: String? = null,
    before: (@Composable ColumnScope.() -> Unit)? = null,
) {
    ProblemScreenKt.ProblemScreen(
        title, body, actions, slot(header), slot(mark), triesLeft, note, sessionRef, before?.let(::columnSlot),
        ComposerWrapper.of(currentComposer), 0, 0,
    )
}

@Composable
internal fun StepScreen(
    header: @Composable () -> Unit,
    actions: List<ProblemAction>,
    accessory: (@Composable ColumnScope.() -> Unit)? = null,
    bottom: (@Composable ColumnScope.() -> Unit)? = null,
    poweredByInFooter: Boolean = false,
    body: @Composable ColumnScope.() -> Unit,
) {
    ProblemScreenKt.StepScreen(
        slot(header), actions, accessory?.let(::columnSlot), bottom?.let(::columnSlot), poweredByInFooter, columnSlot(body),
        ComposerWrapper.of(currentComposer), 0, 0,
    )
}

@Composable
fun StepHead(title: String, subtitle: String?) {
    ProblemScreenKt.StepHead(title, subtitle, ComposerWrapper.of(currentComposer), 0)
}

/** size left unspecified takes the mark's own 56 dp. */
@Composable
fun ProblemMark(icon: Int, tone: ProblemTone, size: Dp = Dp.Unspecified) {
    val defaults = if (size == Dp.Unspecified) 4 else 0
    ProblemScreenKt.ProblemMark_6a0pyJM(icon, tone, size.value, ComposerWrapper.of(currentComposer), 0, defaults)
}

@Composable
fun GhostButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    ProblemScreenKt.GhostButton(
        text, ActionCallback { onClick() }, ModifierWrapper.of(modifier), enabled, loading,
        ComposerWrapper.of(currentComposer), 0, 0,
    )
}

@Composable
fun CheckRow(text: String, checked: Boolean, problem: Boolean = false) {
    ProblemScreenKt.CheckRow(text, checked, problem, ComposerWrapper.of(currentComposer), 0, 0)
}

@Composable
fun StepNote(text: String, iconRes: Int, tone: ProblemTone? = null, showIcon: Boolean = false) {
    ProblemScreenKt.StepNote(text, iconRes, tone, showIcon, ComposerWrapper.of(currentComposer), 0, 0)
}

@Composable
fun RunningRing(size: Dp, strokeWidth: Dp) {
    ProblemScreenKt.RunningRing_i1RSzL4(size.value, strokeWidth.value, ComposerWrapper.of(currentComposer), 0)
}

@Composable
fun LiveLine(text: String) {
    ProblemScreenKt.LiveLine(text, ComposerWrapper.of(currentComposer), 0)
}

@Composable
fun contactText(): String = ProblemScreenKt.contactText(ComposerWrapper.of(currentComposer), 0)

fun companyName(): String? = ProblemScreenKt.companyName()

fun sessionReference(): String? = ProblemScreenKt.sessionReference()

/** The (background, foreground) colours of a tone in the light or dark palette. */
fun problemToneColors(tone: ProblemTone, dark: Boolean): Pair<Color, Color> {
    val colors = ProblemScreenKt.problemToneColors(tone, dark)
    return Color((colors.first as IconBrushDefaults).value.toULong()) to Color((colors.second as IconBrushDefaults).value.toULong())
}

@Suppress("UNCHECKED_CAST")
internal val LocalStepProgress: ProvidableCompositionLocal<StepProgress?>
    get() = ProblemScreenKt.getLocalStepProgress().real as ProvidableCompositionLocal<StepProgress?>

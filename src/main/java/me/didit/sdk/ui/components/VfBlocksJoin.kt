package me.didit.sdk.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import unnamed.ActionCallback
import unnamed.ActionsHolder
import unnamed.BinaryFunction
import unnamed.ComposerWrapper
import unnamed.Insets
import unnamed.ModifierWrapper
import unnamed.ScaffoldInsets
import unnamed.ThreeArgFunction

// The blocks of VfBlocksKt for Kotlin callers. Each hands on to the compiled function with the
// wrapped current composer, changed 0 and the defaults bits of the arguments left out, so the
// compiled code picks its own defaults (theme colors, sizes); one whose default is null goes as
// null with no bit, so the slots stay put when it comes and goes. Where callers spell a parameter
// another way, an overload with that spelling hands on to the same function.

/** A composable slot in the form the compiled blocks take it: a (composer, changed) function. */
@Suppress("UNCHECKED_CAST")
internal fun vfSlot(content: @Composable () -> Unit): BinaryFunction {
    val compiled = content as (androidx.compose.runtime.Composer, Int) -> Unit
    return BinaryFunction { composer, changed ->
        compiled(composer as androidx.compose.runtime.Composer, changed as Int)
    }
}

/** A composable slot with a layout scope receiver: a (scope, composer, changed) function. */
@Suppress("UNCHECKED_CAST")
internal fun <S> vfScopeSlot(content: @Composable S.() -> Unit): ThreeArgFunction<Any?, Any?, Any?, Any?> {
    // A plain class cast: a composable lambda implements every arity and reports 2 to Kotlin's check.
    val compiled = kotlin.jvm.functions.Function3::class.java.cast(content)
        as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
    return ThreeArgFunction { scope, composer, changed -> compiled.invoke(scope, composer, changed) }
}

private fun callback(onClick: () -> Any?): ActionCallback = ActionCallback { onClick() }

private fun Color.packed(): Long = value.toLong()

/** Bit [bit] of a defaults mask when [omitted]. */
private fun bit(omitted: Boolean, bit: Int): Int = if (omitted) bit else 0

/** A footer button: label, style (PRIMARY unless given), enabled, loading, icon and click. */
fun VfAction(
    label: String,
    style: FlowButtonKind = FlowButtonKind.PRIMARY,
    enabled: Boolean = true,
    loading: Boolean = false,
    icon: Int? = null,
    onClick: () -> Any?,
): VfAction = VfAction(label, style, enabled, loading, icon, callback(onClick))

/** VfAction for callers that name the style kind; onClick comes second so positional calls keep to the first form. */
fun VfAction(label: String, onClick: () -> Any?, kind: FlowButtonKind, loading: Boolean = false): VfAction =
    VfAction(label, kind, loading = loading, onClick = onClick)

/** VfAction for callers that name the label title and loading isLoading. */
fun VfAction(title: String, onClick: () -> Any?, enabled: Boolean, isLoading: Boolean = false): VfAction =
    VfAction(title, enabled = enabled, loading = isLoading, onClick = onClick)

/** The screen: [header] on top, [body] in the middle, [error] above the [actions] buttons at the foot. */
@Composable
fun VfScreen(
    header: @Composable () -> Unit,
    actions: List<VfAction>,
    modifier: Modifier = Modifier,
    centered: Boolean = false,
    error: (@Composable ColumnScope.() -> Unit)? = null,
    scrollState: ScrollState? = null,
    body: @Composable ColumnScope.() -> Unit,
) {
    VfBlocksKt.VfScreen(
        vfSlot(header),
        actions,
        ModifierWrapper.of(modifier),
        centered,
        error?.let { vfScopeSlot(it) },
        scrollState?.let(::ScaffoldInsets),
        vfScopeSlot(body),
        ComposerWrapper.of(currentComposer),
        0,
        bit(scrollState == null, 32),
    )
}

/** VfScreen for callers that name the header rail and the actions buttons. */
@Composable
fun VfScreen(rail: @Composable () -> Unit, buttons: List<VfAction>, body: @Composable ColumnScope.() -> Unit) {
    VfScreen(header = rail, actions = buttons, body = body)
}

/** Heading: [title], then [subtitle] or else [desc] beneath it; [bold] takes the smaller title style. */
@Composable
fun VfHead(
    title: String,
    desc: String? = null,
    bold: Boolean = false,
    subtitle: AnnotatedString? = null,
    accent: Boolean = false,
) {
    VfBlocksKt.VfHead(
        title, desc, bold, subtitle?.let(::Insets), accent,
        ComposerWrapper.of(currentComposer), 0, 0,
    )
}

@Composable
fun VfLabel(text: String, modifier: Modifier = Modifier) {
    VfBlocksKt.VfLabel(text, ModifierWrapper.of(modifier), ComposerWrapper.of(currentComposer), 0, 0)
}

/** Small text; an unspecified [color] takes the theme's subtle text color. */
@Composable
fun VfSmall(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    VfBlocksKt.VfSmall_FNF3uiM(
        text, ModifierWrapper.of(modifier), color.packed(),
        ComposerWrapper.of(currentComposer), 0, bit(color == Color.Unspecified, 4),
    )
}

/** The tone's mark; unspecified sizes take the compiled defaults. */
@Composable
fun VfMark(icon: Int, tone: FlowMarkTone, size: Dp = Dp.Unspecified, markSize: Dp = Dp.Unspecified) {
    VfBlocksKt.VfMark_UuyPYSY(
        icon, tone, size.value, markSize.value,
        ComposerWrapper.of(currentComposer), 0,
        bit(size == Dp.Unspecified, 4) or bit(markSize == Dp.Unspecified, 8),
    )
}

/**
 * A note; [icon] null takes the info icon. iconRes and iconResId are the names other callers give
 * the icon.
 */
@Composable
fun VfNote(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    tone: FlowMarkTone? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    iconRes: Int? = null,
    iconResId: Int? = null,
) {
    val noteIcon = icon ?: iconRes ?: iconResId
    VfBlocksKt.VfNote(
        text, ModifierWrapper.of(modifier), noteIcon ?: 0, tone, content?.let { vfScopeSlot(it) },
        ComposerWrapper.of(currentComposer), 0, bit(noteIcon == null, 4),
    )
}

@Composable
fun VfNote(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    tone: FlowMarkTone? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    VfBlocksKt.VfNote(
        Insets(text), ModifierWrapper.of(modifier), icon ?: 0, tone, content?.let { vfScopeSlot(it) },
        ComposerWrapper.of(currentComposer), 0, bit(icon == null, 4),
    )
}

/**
 * A row: title and subtitle, an [icon] tile or a [leading] slot, [trailing] content; clickable when
 * [onClick] is given. Unspecified colors and a null [subtitleStyle] take the theme's.
 */
@Composable
fun VfRow(
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
    selected: Boolean = false,
    enabled: Boolean = true,
    titleColor: Color = Color.Unspecified,
    subtitleColor: Color = Color.Unspecified,
    subtitleStyle: TextStyle? = null,
    onClick: (() -> Unit)? = null,
) {
    VfBlocksKt.VfRow_owtK_Bk(
        title,
        subtitle,
        ModifierWrapper.of(modifier),
        icon,
        leading?.let(::vfSlot),
        trailing?.let { vfScopeSlot(it) },
        selected,
        enabled,
        titleColor.packed(),
        subtitleColor.packed(),
        subtitleStyle?.let { unnamed.TextStyle(it) },
        onClick?.let(::callback),
        ComposerWrapper.of(currentComposer),
        0,
        0,
        bit(titleColor == Color.Unspecified, 256) or bit(subtitleColor == Color.Unspecified, 512) or
            bit(subtitleStyle == null, 1024),
    )
}

/** VfRow for callers that name the title text, the subtitle meta and the icon iconResId. */
@Composable
fun VfRow(text: String, meta: String?, iconResId: Int) {
    VfRow(text, meta, icon = iconResId)
}

/** An icon on a rounded tile; unspecified colors take the theme's (heading tint, surface3 fill). */
@Composable
fun VfTile(
    icon: Int,
    size: VfTileSize = VfTileSize.Small,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
) {
    VfBlocksKt.VfTile_eaDK9VM(
        icon, size, color.packed(), contentColor.packed(),
        ComposerWrapper.of(currentComposer), 0,
        bit(color == Color.Unspecified, 4) or bit(contentColor == Color.Unspecified, 8),
    )
}

/** The footer: optional [content], then one button per action. */
@Composable
fun VfFooter(actions: List<VfAction>, content: (@Composable ColumnScope.() -> Unit)? = null) {
    VfBlocksKt.VfFooter(
        actions, content?.let { vfScopeSlot(it) },
        ComposerWrapper.of(currentComposer), 0, 0,
    )
}

@Composable
fun VfButton(action: VfAction, modifier: Modifier = Modifier) {
    VfBlocksKt.VfButton(action, ModifierWrapper.of(modifier), ComposerWrapper.of(currentComposer), 0, 0)
}

/** A chip: [text] after an [icon] or a [leading] slot; unspecified color and size take the compiled defaults. */
@Composable
fun VfChip(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    leading: BinaryFunction? = null,
    color: Color = Color.Unspecified,
    minSize: Dp = Dp.Unspecified,
) {
    VfBlocksKt.VfChip_jgcpOPg(
        text, ModifierWrapper.of(modifier), icon, leading, color.packed(), minSize.value,
        ComposerWrapper.of(currentComposer), 0,
        bit(color == Color.Unspecified, 16) or bit(minSize == Dp.Unspecified, 32),
    )
}

/** VfChip for callers that name the text label. */
@Composable
fun VfChip(label: String, leading: BinaryFunction?) {
    VfChip(text = label, leading = leading)
}

/** Rows on a bordered surface with dividers between them; a [plain] list has neither. */
@Composable
fun VfList(modifier: Modifier = Modifier, plain: Boolean = false, content: VfListScope.() -> Unit) {
    VfBlocksKt.VfList(
        ModifierWrapper.of(modifier), plain, ActionsHolder { scope -> (scope as VfListScope).content() },
        ComposerWrapper.of(currentComposer), 0, 0,
    )
}

/**
 * VfList for callers that ask for the bordered list with dividers under another name (inset,
 * dividers or emphasis); false asks for the plain list.
 */
@Composable
fun VfList(
    modifier: Modifier = Modifier,
    inset: Boolean? = null,
    dividers: Boolean? = null,
    emphasis: Boolean? = null,
    content: VfListScope.() -> Unit,
) {
    VfList(modifier, !(inset ?: dividers ?: emphasis ?: true), content)
}

/** Adds a composable row to the list. */
fun VfListScope.row(content: @Composable () -> Unit) = row(vfSlot(content))

@Composable
fun VfNumber(number: Int) {
    VfBlocksKt.VfNumber(number, ComposerWrapper.of(currentComposer), 0)
}

/** The company's name for the copy, or its short form. */
@Composable
fun vfCompany(shortForm: Boolean = false): String =
    VfBlocksKt.vfCompany(shortForm, ComposerWrapper.of(currentComposer), 0, 0)

/** The names joined as "A, B or C"; null for none. */
@Composable
fun vfJoinedWithOr(names: List<String>): String? =
    VfBlocksKt.vfJoinedWithOr(names, ComposerWrapper.of(currentComposer), 0)

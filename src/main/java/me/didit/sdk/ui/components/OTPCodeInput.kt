/*
 * Renders a one-time-code entry as a row of drawn boxes over an invisible text field that receives
 * keyboard, paste and SMS autofill input. Keyboard edits and long-press pastes pass through
 * applyOtpEdit, and autofill passes through parseOtpInput. Both normalise raw text to at most
 * codeLength characters, then reach onValueChange, which drops them while locked. The caller owns
 * the code string: this composable reports changes and reports a complete code once. When an error
 * arrives with a full code, it shakes the row and asks for an empty code. DigitBox, LandingDigit
 * and BlinkingCaret draw each box, with shorter motion when the system animator scale is zero.
 */
package me.didit.sdk.ui.components

import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import me.didit.sdk.ui.theme.DiditColorValues as DiditColors
import me.didit.sdk.ui.theme.ThemeManager
import java.util.regex.Pattern
import unnamed.TextToolbarAdapter
import unnamed.x81

// MARK: - Animation tunables

/** Per-digit landing animation duration. */
private const val OTP_LAND_MS = 160

/** Inter-digit stagger delay per box. */
const val OTP_STAGGER_MS = 30

/** Digit fade duration. */
private const val OTP_FADE_MS = 100

/** Error shake duration. */
private const val OTP_SHAKE_MS = 240

/** Border colour transition duration. */
private const val OTP_BORDER_MS = 120

/** Fixed digit-box height in grouped mode. */
internal val OTP_GROUPED_BOX_HEIGHT = 55.dp

/** Blink interval of the caret shown in the focused empty box. */
private const val OTP_CARET_BLINK_MS = 500L

/** Masking dot shown in place of digits. */
private const val OTP_MASK = '•'

/**
 * Easing for the non-reduced-motion landing tween in LandingDigit; the reduced-motion path uses a
 * plain tween instead.
 */
private val OTP_LAND_EASING = CubicBezierEasing(0.16f, 1f, 0.3f, 1f)

/**
 * Transparent handle and highlight colours provided to the hidden field, so no selection is drawn
 * over the boxes.
 */
private val NoSelectionColors = TextSelectionColors(Color.Transparent, Color.Transparent)

// MARK: - Test tags

const val OTP_CODE_INPUT_TAG = "OTP_CODE_INPUT"
/**
 * Tag on the hidden BasicTextField, whereas OTP_CODE_INPUT_TAG marks the outer Box that also
 * carries the caller's modifier.
 */
const val OTP_CODE_FIELD_TAG = "OTP_CODE_FIELD"

// MARK: - OTPCodeInput

/**
 * Animated OTP entry. A hidden text field receives the input while the digits
 * are drawn in boxes; [grouped] gives the boxes a fixed height.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Suppress("LongParameterList", "LongMethod")
@Composable
fun OTPCodeInput(
    code: String,
    onCodeChange: (String) -> Unit,
    codeLength: Int = 6,
    onCodeComplete: ((String) -> Unit)? = null,
    autoFocus: Boolean = true,
    enableAutofill: Boolean = false,
    isSecure: Boolean = false,
    isError: Boolean = false,
    masked: Boolean = false,
    accessibilityLabel: String? = null,
    modifier: Modifier = Modifier,
    grouped: Boolean = false,
    locked: Boolean = false,
    digitContent: (@Composable (Int, Char?, Boolean) -> Unit)? = null,
) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Wrapped in rememberUpdatedState so long-lived lambdas (the autofill node, the pointerInput
    // gesture block, the shake effect) call the latest callback and see the latest lock without
    // being recreated.
    val currentOnCodeChange by rememberUpdatedState(onCodeChange)
    val currentOnCodeComplete by rememberUpdatedState(onCodeComplete)
    val currentLocked by rememberUpdatedState(locked)
    // Single gate for input-driven changes: autofill, keyboard edits and pastes all come here, so
    // while locked they are silently dropped.
    val onValueChange: (String) -> Unit = { value ->
        if (!currentLocked) currentOnCodeChange(value)
    }
    val reducedMotion = rememberReducedMotion()

    val autofill = if (enableAutofill) LocalAutofill.current else null
    // The node is remembered per codeLength and registered in the autofill tree only while this
    // branch is composed. Its onFill parses the filled text like a paste and goes through the lock
    // gate.
    val autofillNode = if (enableAutofill) {
        val node = remember(codeLength) {
            AutofillNode(
                autofillTypes = listOf(AutofillType.SmsOtpCode),
                onFill = { onValueChange(parseOtpInput(it, codeLength, isSecure)) },
            )
        }
        val autofillTree = LocalAutofillTree.current
        DisposableEffect(node) { registerAutofillNode(autofillTree, node, x81(this)) }
        node
    } else {
        null
    }

    val rowInView = remember { BringIntoViewRequester() }
    var isFocused by remember { mutableStateOf(false) }
    // Read here so the bring-into-view effect below restarts each time the keyboard height
    // changes, re-requesting visibility as the IME animates in.
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
    // Keep the row visible above the keyboard while focused.
    LaunchedEffect(isFocused, imeBottom) {
        if (isFocused) {
            rowInView.bringIntoView()
        }
    }

    val textToolbar = LocalTextToolbar.current
    val clipboardManager = LocalClipboardManager.current
    val currentCode by rememberUpdatedState(code)
    var fieldBounds by remember { mutableStateOf(Rect.Zero) }
    var pasteMenuShown by remember { mutableStateOf(false) }
    // Hides the toolbar only if this input opened it, so a toolbar shown by another field is not
    // dismissed. Runs on every code change, on blur, on tap, after paste and on dispose.
    val hidePasteMenu: () -> Unit = {
        if (pasteMenuShown) {
            textToolbar.hide()
        }
        pasteMenuShown = false
    }
    LaunchedEffect(code) {
        hidePasteMenu()
    }
    DisposableEffect(Unit) {
        onDispose { hidePasteMenu() }
    }

    // Autofocus only applies to a fresh, error-free input. The effect is keyed on this flag, so it
    // fires again whenever the flag turns true, unless the field already has focus.
    val shouldAutoFocus = autoFocus && code.isEmpty() && !isError
    LaunchedEffect(shouldAutoFocus) {
        if (shouldAutoFocus && !isFocused) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    // Reports each complete code once; cleared again when the code gets shorter.
    var submittedCode by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(code) {
        if (code.length == codeLength && code != submittedCode) {
            submittedCode = code
            currentOnCodeComplete?.invoke(code)
        } else if (code.length < codeLength) {
            submittedCode = null
        }
    }

    // Length from the previous composition, so only newly added digits are staggered.
    var previousLength by remember { mutableIntStateOf(code.length) }
    // SideEffect runs after the composition commits. So while composing, previousLength still
    // holds the length from the last frame. This is how the row knows which indexes were just
    // added.
    SideEffect {
        previousLength = code.length
    }

    val shakeOffset = remember { Animatable(0f) }
    // The boxes turn red only when both conditions hold: an error with a partial code shows no
    // error styling and no shake.
    val shouldShake = isError && code.length == codeLength
    // Each of the 4 repeats animates to 1 then to -1 in 240/8 = 30 ms steps, so the wobble lasts 8
    // × 30 = 240 ms at ±6 dp, then snaps back to 0. Afterwards the code is cleared through
    // currentOnCodeChange directly rather than the lock gate. With reduced motion, only the clear
    // happens.
    LaunchedEffect(shouldShake) {
        if (shouldShake) {
            if (!reducedMotion) {
                repeat(4) {
                    shakeOffset.animateTo(1f, tween(OTP_SHAKE_MS / 8))
                    shakeOffset.animateTo(-1f, tween(OTP_SHAKE_MS / 8))
                }
                shakeOffset.snapTo(0f)
            }
            currentOnCodeChange("")
        }
    }
    val shakeDistancePx = with(LocalDensity.current) { 6.dp.toPx() }

    // Bumped when an edit is rejected so the cursor is put back at the end.
    var selectionVersion by remember { mutableIntStateOf(0) }
    // The cursor is always pinned to the end, so the field only ever appends or deletes from the
    // end. Bumping selectionVersion on a rejected edit forces a fresh value, so the field drops
    // its rejected text.
    val textFieldValue = remember(selectionVersion, code) {
        TextFieldValue(text = code, selection = TextRange(code.length))
    }

    var fieldModifier = modifier
        .testTag(OTP_CODE_INPUT_TAG)
        .bringIntoViewRequester(rowInView)
    if (autofillNode != null) {
        fieldModifier = fieldModifier.onGloballyPositioned {
            autofillNode.boundingBox = it.boundsInWindow()
        }
    }

    Box(modifier = fieldModifier) {
        // Forced left-to-right so digit order and the shake translation stay the same in
        // right-to-left locales.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer { translationX = shakeOffset.value * shakeDistancePx },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (index in 0 until codeLength) {
                    val char = code.getOrNull(index)?.let { if (masked) OTP_MASK else it }
                    // Only the next empty slot counts as focused, so once all codeLength digits
                    // are entered no box shows focus or a caret.
                    val boxFocused = isFocused && !locked && index == code.length
                    // Only digits added since the last frame are staggered. For example, with
                    // previousLength 2, a paste filling a 6-box row gives indexes 2..5 delays of
                    // 0, 30, 60 and 90 ms. Earlier indexes clamp to 0.
                    val landDelayMs = (index - previousLength).coerceAtLeast(0) * OTP_STAGGER_MS
                    // Each box takes an equal share of the width. In grouped mode, the height is
                    // the fixed 55 dp; otherwise the box is square.
                    val boxModifier = Modifier
                        .weight(1f)
                        .let { if (grouped) it.height(OTP_GROUPED_BOX_HEIGHT) else it.aspectRatio(1f) }
                    // A custom digitContent replaces DigitBox entirely. It receives the index, the
                    // possibly masked character and the focus flag, but not boxModifier, the error
                    // state or the animation timing.
                    if (digitContent != null) {
                        digitContent(index, char, boxFocused)
                    } else {
                        DigitBox(
                            char = char,
                            isFocused = boxFocused,
                            isError = shouldShake,
                            landDelayMs = landDelayMs,
                            reducedMotion = reducedMotion,
                            locked = locked,
                            modifier = boxModifier,
                            backgroundColor = Color.Transparent,
                        )
                    }
                }
            }
        }
        CompositionLocalProvider(
            LocalTextSelectionColors provides NoSelectionColors,
            LocalTextToolbar provides TextToolbarAdapter(NoTextToolbar.INSTANCE),
        ) {
            // Invisible and stretched over the row, it holds focus and takes the keyboard input.
            // An edit that normalises back to the current code counts as rejected and only resets
            // the field.
            BasicTextField(
                value = textFieldValue,
                onValueChange = { newValue ->
                    val next = applyOtpEdit(code, newValue.text, codeLength, isSecure)
                    if (next == code) {
                        selectionVersion++
                    } else {
                        onValueChange(next)
                    }
                },
                modifier = Modifier
                    .matchParentSize()
                    .alpha(0f)
                    .testTag(OTP_CODE_FIELD_TAG)
                    .focusRequester(focusRequester)
                    .onFocusChanged { state ->
                        isFocused = state.isFocused
                        // Losing focus closes any paste menu this input opened.
                        if (!state.isFocused) {
                            hidePasteMenu()
                        }
                        // Autofill is requested when the field gains focus and cancelled when it
                        // loses it. The node's bounding box is kept current by
                        // onGloballyPositioned on the outer Box.
                        if (enableAutofill && autofill != null && autofillNode != null) {
                            if (state.isFocused) {
                                autofill.requestAutofillForNode(autofillNode)
                            } else {
                                autofill.cancelAutofillForNode(autofillNode)
                            }
                        }
                    }
                    .let {
                        // The label is attached only to the hidden field, so accessibility
                        // services see one labelled field rather than separate boxes.
                        if (accessibilityLabel != null) {
                            it.semantics { contentDescription = accessibilityLabel }
                        } else {
                            it
                        }
                    },
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = when {
                        // Secure codes may contain letters (parseOtpInput's secure branch keeps
                        // A–Z), so a text keyboard is requested. Masked numeric codes get the
                        // number-password keyboard.
                        isSecure -> KeyboardType.Ascii
                        masked -> KeyboardType.NumberPassword
                        else -> KeyboardType.Number
                    }
                ),
            )
        }
        // Declared last, so it sits on top of the hidden field and handles taps and long presses
        // itself. The long-press menu uses the textToolbar read before the field's own provider
        // was installed.
        Box(
            Modifier
                .matchParentSize()
                .onGloballyPositioned { fieldBounds = it.boundsInRoot() }
                .pointerInput(codeLength, isSecure) {
                    detectTapGestures(
                        onTap = {
                            hidePasteMenu()
                            focusRequester.requestFocus()
                            keyboardController?.show()
                        },
                        onLongPress = {
                            if (!currentLocked) {
                                // The paste simulates appending clipboard text to the current code
                                // and runs it through applyOtpEdit. If the clipboard holds a full
                                // code, that code replaces what was typed. Otherwise the digits
                                // are appended and trimmed.
                                focusRequester.requestFocus()
                                pasteMenuShown = true
                                textToolbar.showMenu(
                                    rect = fieldBounds,
                                    onCopyRequested = null,
                                    onPasteRequested = {
                                        val pasted = clipboardManager.getText()?.text
                                        if (pasted != null) {
                                            onValueChange(
                                                applyOtpEdit(currentCode, currentCode + pasted, codeLength, isSecure)
                                            )
                                        }
                                        hidePasteMenu()
                                    },
                                    onCutRequested = null,
                                )
                            }
                        },
                    )
                }
        )
    }
}

/**
 * Extract a single OTP code of exactly [codeLength] digits, bounded by non-digit characters.
 * Returns null when there is none.
 */
fun extractOtpCode(text: String, codeLength: Int): String? {
    // The lookarounds require the digit run not to touch other digits. For example, with length 6,
    // "code 123456." gives "123456", while "1234567" gives null because every 6-digit run borders
    // another digit. Only the first match is returned.
    val p = Pattern.compile("(?<!\\d)\\d{$codeLength}(?!\\d)")
    val m = p.matcher(text)
    return if (m.find()) m.group()
    else null
}

/**
 * Parses text pasted or typed into the OTP input.
 */
fun parseOtpInput(text: String, codeLength: Int, isSecure: Boolean = false): String {
    // Rejoin digit groups split by spaces or hyphens (e.g. "12 21 24" -> "122124")
    val joinedText = Pattern.compile("(?<=\\d)[\\s\u00A0-](?=\\d)").matcher(text).replaceAll("")

    // Non-secure mode first takes an exact-length digit run from the joined text. Otherwise it
    // keeps the first codeLength digits of the original text, so "12345" with length 6 yields
    // "12345".
    if (!isSecure) {
        val smsMatch = extractOtpCode(joinedText, codeLength)
        return smsMatch ?: sanitizeOtpDigits(text, codeLength)
    }

    // Secure mode tries a pure digit run bounded by non-alphanumerics first. Here a neighbouring
    // ASCII letter also disqualifies the run, unlike in extractOtpCode.
    val p = Pattern.compile("(?<![0-9A-Za-z])\\d{$codeLength}(?![0-9A-Za-z])")
    val m = p.matcher(joinedText)
    if (m.find()) {
        return m.group()
    }

    // Tokens are runs of ASCII letters and digits in the unjoined text. The first token of exactly
    // codeLength characters containing both a digit and a letter wins, so "use ab12cd now" with
    // length 6 gives "AB12CD".
    val tokens = Regex("[A-Za-z0-9]+").findAll(text).map { it.value }
    val alnum = tokens.firstOrNull { t ->
        t.length == codeLength && t.any { it.isDigit() } && t.any { it.isLetter() }
    }
    if (alnum != null) {
        return alnum.uppercase()
    }

    // Last resort: all ASCII letters and digits concatenated, cut to codeLength and uppercased, so
    // "a-1 b2" gives "A1B2".
    val code = text.filter { it in '0'..'9' || it in 'A'..'Z' || it in 'a'..'z' }
    return code.take(codeLength).uppercase()
}

/**
 * Keeps only ASCII digits in order, then truncates. For example, "a1b2c3d4e5f6g7" with length 6
 * gives "123456", and text without digits gives "".
 */
fun sanitizeOtpDigits(raw: String, codeLength: Int): String {
    val digits = raw.filter { it in '0'..'9' }
    return digits.take(codeLength)
}

fun applyOtpEdit(current: String, edited: String, length: Int, isSecure: Boolean = false): String {
    // Detect appended text so pastes delivered through onValueChange go through
    // the same parser as explicit pastes.
    if (edited.length > current.length && edited.startsWith(current)) {
        val appended = edited.substring(current.length)
        val appendedSanitized = parseOtpInput(appended, length, isSecure)
        if (appendedSanitized.length == length) return appendedSanitized
    }
    return parseOtpInput(edited, length, isSecure)
}

/**
 * One OTP box: an animated border colour, the landing digit, and a blinking
 * caret while it is focused and empty.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
private fun DigitBox(
    char: Char?,
    isFocused: Boolean,
    isError: Boolean,
    landDelayMs: Int,
    reducedMotion: Boolean,
    locked: Boolean,
    modifier: Modifier,
    backgroundColor: Color,
) {
    // A box counts as filled only when it has a character, no error and no focus. This picks the
    // stronger resting border and lets the border change wait for the digit's landing delay.
    val filled = char != null && !isError && !isFocused
    val borderTarget = when {
        isError -> DiditColors.error
        isFocused -> ThemeManager.button1.copy(alpha = 0.85f)
        else -> ThemeManager.onBackground.copy(alpha = if (filled) 0.6f else 0.3f)
    }
    // Starts at the first target, so a box appears with its correct border without animating.
    // Later target changes tween over 120 ms.
    val borderColor = remember { Animatable(borderTarget) }
    LaunchedEffect(borderTarget) {
        borderColor.animateTo(
            targetValue = borderTarget,
            animationSpec = tween(
                durationMillis = OTP_BORDER_MS,
                delayMillis = if (filled && !reducedMotion) landDelayMs else 0,
                easing = FastOutSlowInEasing,
            ),
        )
    }

    val shape = RoundedCornerShape(ThemeManager.radiusButton)
    // Keeps the last digit so it can fade out after being deleted.
    var lastDigit by remember { mutableStateOf(char) }
    // Updated during composition so that after deletion, when char becomes null, the fade-out
    // still has the removed digit to draw.
    if (char != null) {
        lastDigit = char
    }

    Box(
        modifier = modifier
            .background(if (locked) ThemeManager.surface2 else backgroundColor, shape)
            .border(1.dp, borderColor.value, shape),
        contentAlignment = Alignment.Center
    ) {
        // Entry is left to LandingDigit's own animation; AnimatedVisibility only provides the 100
        // ms fade when the digit is removed.
        AnimatedVisibility(
            visible = char != null,
            enter = EnterTransition.None,
            exit = fadeOut(tween(OTP_FADE_MS)),
        ) {
            // Keying on the digit restarts LandingDigit, and its one-shot progress animation,
            // whenever a different character lands in this box.
            key(lastDigit) {
                LandingDigit(
                    character = lastDigit ?: ' ',
                    delayMs = landDelayMs,
                    reducedMotion = reducedMotion,
                    color = when {
                        isError -> DiditColors.error
                        locked -> ThemeManager.secondary
                        else -> ThemeManager.pillText
                    },
                )
            }
        }

        // The caret is drawn only in the focused empty slot; a focused filled box shows just the
        // focus border.
        if (isFocused && char == null) {
            BlinkingCaret()
        }
    }
}

@Composable
private fun BlinkingCaret() {
    var visible by remember { mutableStateOf(true) }
    // Toggles every 500 ms, giving a one-second blink cycle. The loop ends when the caret leaves
    // composition, because the LaunchedEffect coroutine is cancelled.
    LaunchedEffect(Unit) {
        while (true) {
            delay(OTP_CARET_BLINK_MS)
            visible = !visible
        }
    }
    Box(
        Modifier
            .width(2.dp)
            .height(24.dp)
            .background(if (visible) ThemeManager.pillText else Color.Transparent)
    )
}

@Composable
private fun LandingDigit(character: Char, delayMs: Int, reducedMotion: Boolean, color: Color) {
    val progress = remember { Animatable(0f) }

    // Runs once per composition of this digit. With reduced motion, it is a 100 ms fade with no
    // delay; otherwise it is a 160 ms tween after delayMs with OTP_LAND_EASING.
    LaunchedEffect(Unit) {
        progress.animateTo(
            targetValue = 1f,
            animationSpec = if (reducedMotion) {
                tween(OTP_FADE_MS)
            } else {
                tween(OTP_LAND_MS, delayMs, OTP_LAND_EASING)
            },
        )
    }

    val liftPx = with(LocalDensity.current) { 4.dp.toPx() }
    // Fades in; without reduced motion it also rises slightly and grows to full size.
    Text(
        text = character.toString(),
        modifier = Modifier.graphicsLayer {
            val t = progress.value
            alpha = t
            if (!reducedMotion) {
                translationY = (1f - t) * liftPx
                // At t = 0 the digit sits 4 dp lower at 92% size and fully transparent. At t = 1
                // it is in place at 100% and opaque.
                scaleX = t * 0.08f + 0.92f
                scaleY = scaleX
            }
        },
        color = color,
        style = TextStyle(
            fontSize = 27.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.SansSerif,
        ),
    )
}

@Composable
private fun rememberReducedMotion(): Boolean {
    val context = androidx.compose.ui.platform.LocalContext.current
    val resolver = context.contentResolver
    // Reduced motion means the global animator duration scale is exactly 0, defaulting to 1 when
    // unset. Any exception counts as normal motion. The value is remembered per resolver, so a
    // settings change is not picked up while composed.
    return remember(resolver) {
        try {
            android.provider.Settings.Global.getFloat(
                resolver,
                android.provider.Settings.Global.ANIMATOR_DURATION_SCALE,
                1f
            ) == 0f
        } catch (nse: Throwable) {
            false
        }
    }
}

/**
 * The autofill node's effect, under a name unnamed.DispatchingLambda calls: the node stays
 * registered in the autofill tree only while the input is composed.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal fun registerAutofillNode(autofillTree: AutofillTree, node: AutofillNode, scope: x81): DisposableEffectResult {
    // Stored under the node's id, so re-registering the same node overwrites its entry. The
    // onDispose built in scope.scope removes it again when DisposableEffect(node) in OTPCodeInput
    // is disposed or re-keyed.
    autofillTree.children[node.id] = node
    return with(scope.scope) { onDispose { autofillTree.children.remove(node.id) } }
}

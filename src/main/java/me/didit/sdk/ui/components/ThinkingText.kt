/*
 * Shows a rotating carousel of "thinking" messages in Compose. For most text, one coroutine in
 * ThinkingText moves a shared phase through IN, HOLD and OUT, then advances the message index.
 * Each per-character composable reacts to each phase change with its own staggered fade, rise or
 * shimmer. If any message contains a character from the listed code-point ranges, every message is
 * shown whole with a crossfade instead. uploadThinkingMessages is a separate helper that drops one
 * end of a message list.
 */
package me.didit.sdk.ui.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Opacity a character settles at after fading in; the HOLD shimmer swings between this and full
 * opacity.
 */
private const val BASE_OPACITY = 0.7f
private const val CHAR_IN_MS = 280
private const val CHAR_OUT_MS = 220
/**
 * Any single character in these ranges sends the whole message list down the crossfade path.
 */
private const val COMPLEX_SCRIPT_PATTERN =
    "[\u0600-\u06FF\u0750-\u077F\u08A0-\u08FF\uFB50-\uFDFF\uFE70-\uFEFF\u0900-\u0DFF\u0E00-\u0E7F\u0E80-\u0EFF\u0F00-\u0FFF\u1000-\u109F\u1780-\u17FF]"
private const val CROSSFADE_HOLD_MS = 2600L
private const val HOLD_MS_DEFAULT = 1600L
private const val RISE_IN_DP = 3f
private const val RISE_OUT_DP = -2f
private const val SHIMMER_HALF_CYCLE_MS = 750
private const val SHIMMER_STEP_MS = 55
private const val STAGGER_IN_MS = 30
private const val STAGGER_OUT_MS = 18

private val EASE_IOS = CubicBezierEasing(0.32f, 0.72f, 0f, 1f)

private val COMPLEX_SCRIPT_REGEX = Regex(COMPLEX_SCRIPT_PATTERN)

@Composable
private fun AnimatedThinkingChar(
    c: Char,
    globalIndex: Int,
    total: Int,
    phase: ThinkingPhase
) {
    // Starts RISE_IN_DP below its resting place, because positive translationY moves down, so IN
    // slides each character up to 0.
    val riseDp = remember { Animatable(RISE_IN_DP) }
    val alpha = remember { Animatable(0f) }

    // Keyed on phase: a phase change cancels the running coroutine, including the endless shimmer
    // loop, and the next phase animates on from the current values.
    LaunchedEffect(phase) {
        when (phase) {
            ThinkingPhase.IN -> {
                // Left-to-right stagger: the character at index 5 waits 5 * 30 = 150 ms before it
                // starts.
                delay(globalIndex * STAGGER_IN_MS.toLong())
                launch {
                    alpha.animateTo(
                        BASE_OPACITY,
                        tween(CHAR_IN_MS, easing = EASE_IOS)
                    )
                }
                // Start the vertical move concurrently so the rise does not wait for
                // the full opacity fade-in to finish.
                riseDp.animateTo(0f, tween(CHAR_IN_MS, easing = EASE_IOS))
            }

            ThinkingPhase.HOLD -> {
                // Offsets each character's shimmer, so index 5 starts 275 ms after index 0, giving
                // a wave across the text.
                delay(globalIndex * SHIMMER_STEP_MS.toLong())
                // Runs until the next phase change or leaving composition cancels the effect.
                while (isActive) {
                    alpha.animateTo(1f, tween(SHIMMER_HALF_CYCLE_MS, easing = LinearEasing))
                    alpha.animateTo(BASE_OPACITY, tween(SHIMMER_HALF_CYCLE_MS, easing = LinearEasing))
                }
            }

            ThinkingPhase.OUT -> {
                // Reverses the order so the last character leaves first; with total 10, index 0
                // waits 9 * 18 = 162 ms.
                val reversedIndex = total - 1 - globalIndex
                delay(reversedIndex * STAGGER_OUT_MS.toLong())
                launch {
                    alpha.animateTo(0f, tween(CHAR_OUT_MS, easing = EASE_IOS))
                }
                riseDp.animateTo(RISE_OUT_DP, tween(CHAR_OUT_MS, easing = EASE_IOS))
            }
        }
    }

    Text(
        text = c.toString(),
        style = DiditTypography.caption,
        color = ThemeManager.onBackground,
        modifier = Modifier.graphicsLayer {
            // The Animatable holds dp, and multiplying by density turns it into the pixels
            // translationY expects.
            translationY = riseDp.value * density
            this.alpha = alpha.value
        }
    )
}

/**
 * Word-aware flow row for the per-letter animation. Each word is kept in one
 * row, so lines wrap between words.
 */
@Composable
private fun ThinkingFlowRow(
    words: List<ThinkingWord>,
    total: Int,
    phase: ThinkingPhase,
    modifier: Modifier = Modifier
) {
    DiditFlowRow(
        modifier = modifier,
        horizontalSpacing = 4.dp,
        verticalSpacing = 2.dp
    ) {
        words.forEach { word ->
            Row {
                // globalIndex counts across the whole message, spaces included, so the stagger
                // delays match the durations ThinkingText computes from total.
                word.chars.forEachIndexed { offset, char ->
                    AnimatedThinkingChar(
                        c = char,
                        globalIndex = word.startIndex + offset,
                        total = total,
                        phase = phase
                    )
                }
            }
        }
    }
}

/**
 * Rotating carousel of messages.
 *
 * Announced to accessibility services as a single label.
 */
@Composable
fun ThinkingText(
    messages: List<String>,
    modifier: Modifier = Modifier,
    // Overridable hold duration.
    holdMs: Long = HOLD_MS_DEFAULT,
) {
    // Returning early also keeps the modulo by messages.size below from ever dividing by zero.
    if (messages.isEmpty()) return

    // Checked across all messages, so the whole carousel stays on one rendering path.
    val hasComplexScript = remember(messages) {
        messages.any { message -> COMPLEX_SCRIPT_REGEX.containsMatchIn(message) }
    }
    // A new message list restarts the carousel at its first message.
    var index by remember(messages) { mutableStateOf(0) }
    val message = messages[index % messages.size]

    if (hasComplexScript) {
        // Complex-script text is rendered whole and crossfaded instead of
        // animated letter by letter.
        LaunchedEffect(index, messages) {
            // With a single message, it stays on screen and never rotates.
            if (messages.size <= 1) return@LaunchedEffect
            delay(CROSSFADE_HOLD_MS)
            index = (index + 1) % messages.size
        }

        Crossfade(
            targetState = message,
            modifier = modifier.clearAndSetSemantics {
                contentDescription = message
            },
            animationSpec = tween(300, easing = EASE_IOS)
        ) { animatedMessage ->
            Text(text = animatedMessage)
        }
    } else {
        // Other text gets the engine-timed per-letter animation.
        var phase by remember(messages) { mutableStateOf(ThinkingPhase.IN) }
        val chars = remember(message) { message.toList() }
        val groupedWords = remember(message) {
            var nextStart = 0
            // Splits on single spaces, and each startIndex skips one slot per space: "ab cd" gives
            // words at 0 and 3 with total 5. Consecutive spaces produce empty words that still
            // take one slot.
            message.split(" ").map { word ->
                val wordChars = word.toList()
                ThinkingWord(chars = wordChars, startIndex = nextStart).also {
                    nextStart += wordChars.size + 1
                }
            }
        }
        val total = chars.size

        LaunchedEffect(index, messages) {
            phase = ThinkingPhase.IN
            // An empty message still gets one stagger slot, giving 30 + 280 = 310 ms.
            val safeTotal = if (total < 1) 1 else total
            // For 10 characters this is 10 * 30 + 280 = 580 ms. The last character starts at 270
            // ms and finishes its fade at 550 ms, so the phase changes after every fade-in is
            // done.
            val inDuration = safeTotal * STAGGER_IN_MS + CHAR_IN_MS.toLong()
            delay(inDuration)

            phase = ThinkingPhase.HOLD
            // With one message, the phase stays at HOLD, so the shimmer runs with no end.
            if (messages.size <= 1) return@LaunchedEffect
            delay(holdMs)

            phase = ThinkingPhase.OUT
            // For 10 characters this is 10 * 18 + 220 = 400 ms, just after the first character,
            // which leaves last, finishes.
            val outDuration = safeTotal * STAGGER_OUT_MS + CHAR_OUT_MS.toLong()
            delay(outDuration)

            // Changing index restarts this effect for the next message, and its first step sets
            // the phase back to IN.
            index = (index + 1) % messages.size
        }

        // key(index) drops the previous message's character composables, so the next message
        // begins with fresh Animatables, hidden and lowered.
        key(index) {
            ThinkingFlowRow(
                words = groupedWords,
                total = total,
                phase = phase,
                modifier = modifier.clearAndSetSemantics {
                    // One label for the whole carousel; clearing the children's semantics
                    // keeps TalkBack from reading each letter individually.
                    contentDescription = message
                }
            )
        }
    }
}

/**
 * For lists of two or more, face flows drop the first message and other flows drop the last; lists
 * of zero or one are returned unchanged.
 */
fun uploadThinkingMessages(messages: List<String>, isFace: Boolean): List<String> {
    if (messages.size <= 1) return messages
    return if (isFace) messages.drop(1) else messages.dropLast(1)
}

/**
 * startIndex is the message-wide position of the word's first character.
 */
private data class ThinkingWord(val chars: List<Char>, val startIndex: Int)

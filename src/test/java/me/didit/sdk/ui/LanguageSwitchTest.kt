/*
 * Composes a tree that reads LocalLanguageSwitcher twice: once at the top level, and once inside a
 * CompositionLocalProvider built from LanguageSwitchKt.getLocalLanguageSwitcher(). The outside
 * read must be null and the inside read must be the very switcher that was provided.
 */
package me.didit.sdk.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import me.didit.sdk.core.localization.SupportedLanguage
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The language switcher the activity provides through LanguageSwitchKt's local is the one Kotlin screens read. */
@RunWith(RobolectricTestRunner::class)
class LanguageSwitchTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun kotlinScreensReadTheSwitcherTheActivityProvides() {
        // This fake commits at once by invoking onCommitted. The test compares only identity, so
        // the fake's behaviour is never exercised.
        val switcher = object : LanguageSwitcher {
            override fun switchTo(language: SupportedLanguage, onCommitted: Function0<*>) {
                onCommitted.invoke()
            }
        }
        // Starts non-null so that assertNull proves the composition really ran and read the
        // default.
        var outside: LanguageSwitcher? = switcher
        var inside: LanguageSwitcher? = null
        rule.setContent {
            outside = LocalLanguageSwitcher.current
            // The value is provided through LanguageSwitchKt's local but read through
            // LocalLanguageSwitcher, so assertSame passes only if both refer to the same
            // composition local.
            CompositionLocalProvider(LanguageSwitchKt.getLocalLanguageSwitcher().a(switcher).real) {
                inside = LocalLanguageSwitcher.current
            }
        }
        rule.waitForIdle()
        assertNull(outside)
        assertSame(switcher, inside)
    }
}

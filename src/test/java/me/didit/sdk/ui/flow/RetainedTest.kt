/*
 * Covers the retained-value helpers at three levels: a single Retained value with its own
 * coroutine scope, RetainedSteps holding one value per key, and rememberRetained inside a
 * composition. Every onDispose callback used here appends the value it receives to disposed, so
 * each test checks exactly which values were disposed and when.
 */
package me.didit.sdk.ui.flow

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ActionCallback
import unnamed.ActionsHolder
import unnamed.Dispatcher2

@RunWith(RobolectricTestRunner::class)
class RetainedTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val disposed = mutableListOf<Any?>()
    private val onDispose = ActionsHolder { disposed += it; Unit }
    /**
     * Each call returns a fresh caller context built on a new Job of its own.
     */
    private fun caller() = Dispatcher2(Job())

    @Test
    fun startRunsOncePerKeyAndDisposeEndsTheScope() {
        val callerContext = caller()
        val retained = Retained<String>(callerContext, ActionsHolder { "value" }, onDispose)
        // The scope is its own: not a child of the caller's job.
        assertNotSame(callerContext[Job], retained.scope.coroutineContext[Job])
        var starts = 0
        // startOnce runs its block only for a key it has not seen: "a" twice and "b" once give two
        // starts.
        retained.startOnce("a", ActionCallback { starts++ })
        retained.startOnce("a", ActionCallback { starts++ })
        retained.startOnce("b", ActionCallback { starts++ })
        assertEquals(2, starts)

        // dispose hands the held value to onDispose and leaves the retained scope inactive.
        retained.dispose()
        assertEquals(listOf<Any?>("value"), disposed)
        assertFalse(retained.scope.isActive)
    }

    @Test
    fun stepsHoldOneValuePerKeyUntilReleasedOrCleared() {
        val steps = RetainedSteps()
        val first = steps.obtain<Int>(1, caller(), ActionsHolder { 10 }, onDispose)
        // A held key keeps its value; the new initializer is ignored.
        assertSame(first, steps.obtain<Int>(1, caller(), ActionsHolder { 99 }, onDispose))
        steps.obtain<Int>(2, caller(), ActionsHolder { 20 }, onDispose)

        // Releasing the same key twice disposes its value only once. A later obtain for key 1 then
        // builds a fresh value, 11.
        steps.release(1)
        steps.release(1)
        assertEquals(listOf<Any?>(10), disposed)
        assertTrue(steps.obtain<Int>(1, caller(), ActionsHolder { 11 }, onDispose).value == 11)

        // onCleared disposes the values still held, 11 and 20 here. The set comparison ignores the
        // order in which they are disposed.
        steps.onCleared()
        assertEquals(setOf<Any?>(10, 11, 20), disposed.toSet())
    }

    @Test
    fun rememberRetainedKeepsOneValueUntilTheCallLeaves() {
        var builds = 0
        var shown by mutableIntStateOf(1)
        val seen = mutableListOf<String>()
        rule.setContent {
            if (shown > 0) {
                // builds counts how often the initializer runs. With shown at 1 the value is "v1",
                // so seen gets "v1" + 1 = "v11". Setting shown to 2 recomposes but keeps "v1",
                // giving "v12". Setting shown to 0 removes the call, so "v1" is disposed and seen
                // gets nothing more.
                val retained = rememberRetained(onDispose = { value: String -> disposed += value }) { "v${++builds}" }
                seen += retained.value + shown
            }
        }
        rule.runOnIdle { shown = 2 }
        rule.runOnIdle { shown = 0 }
        rule.waitForIdle()
        assertEquals(listOf("v11", "v12"), seen)
        assertEquals(listOf<Any?>("v1"), disposed)
    }
}

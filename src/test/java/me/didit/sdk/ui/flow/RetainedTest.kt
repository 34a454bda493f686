package me.didit.sdk.ui.flow

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.ActionCallback
import unnamed.ActionsHolder
import unnamed.Dispatcher2

class RetainedTest {
    private val disposed = mutableListOf<Any?>()
    private val onDispose = ActionsHolder { disposed += it; Unit }
    private fun caller() = Dispatcher2(Job())

    @Test
    fun startRunsOncePerKeyAndDisposeEndsTheScope() {
        val callerContext = caller()
        val retained = Retained<String>(callerContext, ActionsHolder { "value" }, onDispose)
        // The scope is its own: not a child of the caller's job.
        assertNotSame(callerContext[Job], retained.scope.coroutineContext[Job])
        var starts = 0
        retained.startOnce("a", ActionCallback { starts++ })
        retained.startOnce("a", ActionCallback { starts++ })
        retained.startOnce("b", ActionCallback { starts++ })
        assertEquals(2, starts)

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

        steps.release(1)
        steps.release(1)
        assertEquals(listOf<Any?>(10), disposed)
        assertTrue(steps.obtain<Int>(1, caller(), ActionsHolder { 11 }, onDispose).value == 11)

        steps.onCleared()
        assertEquals(setOf<Any?>(10, 11, 20), disposed.toSet())
    }
}

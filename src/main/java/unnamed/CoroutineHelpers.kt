/*
 * Suspending helpers that read events from a Pipeline, cast to PipelineStage, and loop on
 * awaitEvent until the event's steps meet a condition. collectUntilReady returns the first step
 * once every step in one event passes its press check. awaitSettled consumes each event until no
 * step is pressed. awaitFinalResult returns the first step when all steps have changed to up, or
 * null on consumption or out-of-bounds. runSignatureFlow runs a SignatureFlowStep built with
 * defaultPolicy through ScopeRunner.runScoped.
 */
package unnamed

import me.didit.sdk.features.signature.ui.SignatureBinaryFunction
import me.didit.sdk.ui.components.ContentLambda

object CoroutineHelpers {
    val defaultPolicy = RetryPolicy(3, null, 2)

    suspend fun collectUntilReady(
        pipeline: Pipeline, requireUnconsumed: Boolean = true, mode: RunMode = RunMode.Main
    ): Any? {
        var event =
            (pipeline as PipelineStage).awaitEvent(mode)
        events@ while (true) {
            event as StepResult
            for (step in event.steps) {
                // With requireUnconsumed, a step passes only if it is pressed now, was not pressed
                // before and is not consumed; otherwise only StepChecks.changedToDown decides.
                val requiresRestart = if (requireUnconsumed) {
                    (step.isConsumed() || step.previousPressed || !step.pressed)
                } else {
                    !StepChecks.changedToDown(step)
                }

                if (requiresRestart) {
                    event = pipeline.awaitEvent(mode)

                    // Restarting the labelled outer loop re-checks every step of the new event, so
                    // steps that passed in the discarded event do not count.
                    continue@events
                }
            }
            return (event as StepResult).steps[0]
        }
    }

    suspend fun awaitSettled(pipeline: Pipeline) {
        var event = pipeline.awaitDefaultEvent()
        while (true) {
            event as StepResult
            // Each event read here is consumed, including the final one that ends the wait.
            event.steps.forEach { step ->
                step.consume()
            }

            val isSettled = event.steps.none { step ->
                step.pressed
            }

            if (isSettled) {
                break
            }

            event = pipeline.awaitDefaultEvent()
        }
    }

    suspend fun runSignatureFlow(
        owner: ScopeOwner,
        signatureHandler: SignatureBinaryFunction? = null,
        content: ContentLambda? = null,
        actions: ActionsHolder? = null
    ) {
        ScopeRunner.runScoped(
            SignatureFlowStep(
                owner,
                defaultPolicy,
                content,
                signatureHandler,
                actions,
                null,
                1
            )
        )

    }

    suspend fun awaitFinalResult(pipeline: Pipeline, mode: RunMode): Any? {
        val stage = pipeline as PipelineStage
        var event = stage.awaitEvent(mode)
        while (true) {
            event as StepResult
            var arr = event.steps
            // The all-up check runs before the consumption check, so an event whose steps have all
            // changed to up returns its first step even if a step was consumed.
            if (arr.all { StepChecks.changedToUp(it) }) return (event as StepResult).steps[0]
            for (step in (event as StepResult).steps) {
                // A step counts as out of bounds against the stage's node size, widened by
                // touchPadding.
                if (step.isConsumed() || StepChecks.isOutOfBounds(
                        step, stage.node.size, stage.touchPadding()
                    )
                ) {
                    return null
                }
            }
            // A consumption seen in the final pass cancels the wait
            val finalEvent = stage.awaitEvent(RunMode.Final)
            for (step in (finalEvent as StepResult).steps) {
                if (step.isConsumed()) return null
            }
            // After the final pass, the loop reads the next event in the caller's mode and checks
            // it again.
            event = stage.awaitEvent(mode)
        }
    }

}

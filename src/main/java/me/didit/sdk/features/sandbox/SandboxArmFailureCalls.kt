@file:JvmName("SandboxArmFailureCalls")

package me.didit.sdk.features.sandbox

import me.didit.sdk.models.SessionStatus

// Kotlin callers reach the file-level functions of SandboxArmFailureKt (decompiled Java) here.

fun canArmSandboxScenario(isSandbox: Boolean, status: SessionStatus?): Boolean =
    SandboxArmFailureKt.canArmSandboxScenario(isSandbox, status)

fun classifySandboxArmFailure(status: Int?, body: String?): SandboxArmFailure =
    SandboxArmFailureKt.classifySandboxArmFailure(status, body)

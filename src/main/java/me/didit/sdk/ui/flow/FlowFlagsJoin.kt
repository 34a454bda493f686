package me.didit.sdk.ui.flow

/** The app name shown in the flow, for Kotlin callers: hands on to the compiled FlowFlagsKt. */
internal val flowAppName: String
    get() = FlowFlagsKt.getFlowAppName()

/** White-label mode, for Kotlin callers: hands on to the compiled FlowFlagsKt. */
internal val isWhiteLabel: Boolean
    get() = FlowFlagsKt.isWhiteLabel()

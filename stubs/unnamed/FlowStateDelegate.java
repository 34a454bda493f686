// Stands for androidx.compose.runtime.State holding the verification flow's FlowState (the
// collected flowState of VerificationFlow), read through its property accessor.
package unnamed;

import me.didit.sdk.ui.flow.FlowState;

public interface FlowStateDelegate {
    FlowState verificationFlowState();
}

/*
 * Zero-argument action whose kind decides both the work and the type the target must have: 0
 * leaves the start screen and finishes a VerificationActivity, 1 starts a PoaCoordinator, and any
 * other value starts a FaceCoordinator. Both coordinator starts fetch the session step data from
 * DiditSdk when invoked, not when the action is built. A target of the wrong type fails its cast
 * with ClassCastException.
 */
package me.didit.sdk.ui;

import kotlin.jvm.functions.Function0;
import me.didit.sdk.DiditSdk;
import me.didit.sdk.features.face.FaceCoordinator;
import me.didit.sdk.features.poa.PoaCoordinator;

import unnamed.Unit;

public final class CoordinatorStepAction implements Function0 {
    public final byte kind;
    public final Object target;

    public CoordinatorStepAction(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                return VerificationActivity$onCreate$4$1.leaveStartAndFinish((VerificationActivity) obj);
            case 1:
                // The start of the proof-of-address step (startPoaStep's startOnce block).
                ((PoaCoordinator) obj).start(DiditSdk.INSTANCE.getSessionStepData());
                return Unit.INSTANCE;
            default:
                // The start of the face step (startFaceStep's startOnce block).
                ((FaceCoordinator) obj).start(DiditSdk.INSTANCE.getSessionStepData());
                return Unit.INSTANCE;
        }
    }
}

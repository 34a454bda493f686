/*
 * Bundles the eight action callbacks a document AI screen can fire; each is fixed at construction
 * and read through a getter. The main constructor requires all eight callbacks to be non-null. A
 * second constructor takes a bit mask and fills each flagged slot with a DispatchingAction
 * default. The no-argument constructor sets every bit, so all eight slots get defaults. The static
 * default methods each return Unit and do nothing else.
 */
package me.didit.sdk.features.documentai.ui;

import unnamed.ActionCallback;
import unnamed.ConstructorMarker;
import unnamed.DispatchingAction;
import unnamed.Unit;

/** Screen action handlers. Each defaults to a no-op. */
public final class DocumentAiActions {
    public static final int $stable = 0;
    private final ActionCallback chooseAnother;
    private final ActionCallback chooseFile;
    private final ActionCallback continueOn;
    private final ActionCallback open;
    private final ActionCallback resend;
    private final ActionCallback back;
    private final ActionCallback send;
    private final ActionCallback takePhoto;

    /**
     * Bit n of the mask (1, 2, 4 up to 128) replaces the nth parameter with a DispatchingAction
     * tagged 18 through 25. The parameter order is open, back, take photo, choose file, send,
     * resend, choose another, continue. For example, mask 5 replaces open and take photo and keeps
     * the other six as passed. Unflagged slots still go through the main constructor's null
     * checks.
     */
    public DocumentAiActions(ActionCallback onOpen, ActionCallback onBack, ActionCallback onTakePhoto, ActionCallback onChooseFile, ActionCallback onSend, ActionCallback onResend, ActionCallback onChooseAnother, ActionCallback onContinue, int mask, ConstructorMarker marker) {
        this((mask & 1) != 0 ? new DispatchingAction((byte) 18) : onOpen, (mask & 2) != 0 ? new DispatchingAction((byte) 19) : onBack, (mask & 4) != 0 ? new DispatchingAction((byte) 20) : onTakePhoto, (mask & 8) != 0 ? new DispatchingAction((byte) 21) : onChooseFile, (mask & 16) != 0 ? new DispatchingAction((byte) 22) : onSend, (mask & 32) != 0 ? new DispatchingAction((byte) 23) : onResend, (mask & 64) != 0 ? new DispatchingAction((byte) 24) : onChooseAnother, (mask & 128) != 0 ? new DispatchingAction((byte) 25) : onContinue);
    }

    /**
     * These private bodies back the default actions; each returns Unit and touches no state.
     */
    private static final Unit defaultOpen$lambda$0() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultBack$lambda$1() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultTakePhoto$lambda$2() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultChooseFile$lambda$3() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultSend$lambda$4() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultResend$lambda$5() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultChooseAnother$lambda$6() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultContinueOn$lambda$7() {
        return Unit.INSTANCE;
    }

    /**
     * Public wrappers over the private bodies, one for each action.
     */
    public static Unit defaultTakePhoto() {
        return defaultTakePhoto$lambda$2();
    }

    public static Unit defaultBack() {
        return defaultBack$lambda$1();
    }

    public static Unit defaultChooseFile() {
        return defaultChooseFile$lambda$3();
    }

    public static Unit defaultChooseAnother() {
        return defaultChooseAnother$lambda$6();
    }

    public static Unit defaultOpen() {
        return defaultOpen$lambda$0();
    }

    public static Unit defaultResend() {
        return defaultResend$lambda$5();
    }

    public static Unit defaultContinueOn() {
        return defaultContinueOn$lambda$7();
    }

    public static Unit defaultSend() {
        return defaultSend$lambda$4();
    }

    public final ActionCallback getBack() {
        return this.back;
    }

    public final ActionCallback getChooseAnother() {
        return this.chooseAnother;
    }

    public final ActionCallback getChooseFile() {
        return this.chooseFile;
    }

    public final ActionCallback getContinueOn() {
        return this.continueOn;
    }

    public final ActionCallback getOpen() {
        return this.open;
    }

    public final ActionCallback getResend() {
        return this.resend;
    }

    public final ActionCallback getSend() {
        return this.send;
    }

    public final ActionCallback getTakePhoto() {
        return this.takePhoto;
    }

    /**
     * Every argument is null-checked before any field is assigned, so a single null callback fails
     * construction.
     */
    public DocumentAiActions(ActionCallback onOpen, ActionCallback onBack, ActionCallback onTakePhoto, ActionCallback onChooseFile, ActionCallback onSend, ActionCallback onResend, ActionCallback onChooseAnother, ActionCallback onContinue) {
        onOpen.getClass();
        onBack.getClass();
        onTakePhoto.getClass();
        onChooseFile.getClass();
        onSend.getClass();
        onResend.getClass();
        onChooseAnother.getClass();
        onContinue.getClass();
        this.open = onOpen;
        this.back = onBack;
        this.takePhoto = onTakePhoto;
        this.chooseFile = onChooseFile;
        this.send = onSend;
        this.resend = onResend;
        this.chooseAnother = onChooseAnother;
        this.continueOn = onContinue;
    }

    public DocumentAiActions() {
        // Mask 255 sets all eight bits, so every slot gets its DispatchingAction default and the
        // nulls passed here are never stored.
        this(null, null, null, null, null, null, null, null, 255, null);
    }
}

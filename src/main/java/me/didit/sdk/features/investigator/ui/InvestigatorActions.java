package me.didit.sdk.features.investigator.ui;

import me.didit.sdk.features.investigator.InvestigatorPhoto;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.BinaryFunction;
import unnamed.DefaultConstructorMarker;
import unnamed.IgnoreCallback;
import unnamed.IgnoreHolder;
import unnamed.IgnoreTextUpdate;
import unnamed.Unit;

public final class InvestigatorActions {
    public static final int $stable = 0;
    private final ActionCallback addPhoto;
    private final ActionCallback close;
    private final ActionsHolder redoSteps;
    private final ActionsHolder removePhoto;
    private final ActionCallback send;
    private final BinaryFunction updateText;

    // Each bit set in the mask replaces the matching argument with a no-op callback.
    public InvestigatorActions(ActionCallback actionCallback, BinaryFunction binaryFunction, ActionCallback actionCallback2, ActionsHolder actionsHolder, ActionCallback actionCallback3, ActionsHolder actionsHolder2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 covers close, 2 updateText, 4 addPhoto, 8 removePhoto, 16 send and 32 redoSteps.
        // For example, mask 5 replaces close and addPhoto, and the other four arguments must then
        // be non-null.
        this((i & 1) != 0 ? new IgnoreCallback((byte) 14) : actionCallback,
                (i & 2) != 0 ? new IgnoreTextUpdate((byte) 12) : binaryFunction,
                (i & 4) != 0 ? new IgnoreCallback((byte) 15) : actionCallback2,
                (i & 8) != 0 ? new IgnoreHolder((byte) 19) : actionsHolder,
                (i & 0x10) != 0 ? new IgnoreCallback((byte) 16) : actionCallback3,
                (i & 0x20) != 0 ? new IgnoreHolder((byte) 20) : actionsHolder2);
    }

    private static final Unit lambdaAddPhoto() {
        return Unit.INSTANCE;
    }

    private static final Unit lambdaClose() {
        return Unit.INSTANCE;
    }

    private static final Unit lambdaRedoSteps(String str) {
        str.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit lambdaRemovePhoto(InvestigatorPhoto investigatorPhoto) {
        investigatorPhoto.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit lambdaSend() {
        return Unit.INSTANCE;
    }

    /**
     * The int argument is not used; only the string is checked for null.
     */
    private static final Unit lambdaTextUpdate(String str, int i) {
        str.getClass();
        return Unit.INSTANCE;
    }

    public InvestigatorActions() {
        // 63 is 1+2+4+8+16+32, so every null passed here is replaced before the primary
        // constructor's null checks run.
        this((ActionCallback) null, (BinaryFunction) null, (ActionCallback) null, (ActionsHolder) null, (ActionCallback) null, (ActionsHolder) null, 63, (DefaultConstructorMarker) null);
    }

    public final ActionCallback getAddPhoto() {
        return this.addPhoto;
    }

    public final ActionCallback getClose() {
        return this.close;
    }

    public final ActionsHolder getRedoSteps() {
        return this.redoSteps;
    }

    public final ActionsHolder getRemovePhoto() {
        return this.removePhoto;
    }

    public final ActionCallback getSend() {
        return this.send;
    }

    public final BinaryFunction getUpdateText() {
        return this.updateText;
    }

    public InvestigatorActions(ActionCallback actionCallback, BinaryFunction binaryFunction, ActionCallback actionCallback2, ActionsHolder actionsHolder, ActionCallback actionCallback3, ActionsHolder actionsHolder2) {
        // Each getClass call throws NullPointerException on a null argument, and the checks run in
        // parameter order before any field is assigned.
        actionCallback.getClass();
        binaryFunction.getClass();
        actionCallback2.getClass();
        actionsHolder.getClass();
        actionCallback3.getClass();
        actionsHolder2.getClass();
        this.close = actionCallback;
        this.updateText = binaryFunction;
        this.addPhoto = actionCallback2;
        this.removePhoto = actionsHolder;
        this.send = actionCallback3;
        this.redoSteps = actionsHolder2;
    }

    public static Unit ignoreClose() {
        return lambdaClose();
    }

    /**
     * The int comes first here, while lambdaTextUpdate takes the string first.
     */
    public static Unit ignoreTextUpdate(int i, String str) {
        return lambdaTextUpdate(str, i);
    }

    public static Unit ignoreAddPhoto() {
        return lambdaAddPhoto();
    }

    public static Unit ignoreRemovePhoto(InvestigatorPhoto investigatorPhoto) {
        return lambdaRemovePhoto(investigatorPhoto);
    }

    public static Unit ignoreSend() {
        return lambdaSend();
    }

    public static Unit ignoreRedoSteps(String str) {
        return lambdaRedoSteps(str);
    }
}

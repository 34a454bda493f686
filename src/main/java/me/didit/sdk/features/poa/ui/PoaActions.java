/*
 * Holds the eight user-action callbacks of the proof-of-address flow: changing country, showing
 * accepted documents, selecting a document type, taking a photo, choosing a file, sending,
 * resending and choosing another. Screens read them through the getters. A synthetic constructor
 * takes a bit mask that marks which callbacks to replace with default objects before delegating to
 * the main constructor. The no-argument constructor passes a mask with all eight bits set, so
 * every callback is a default. Each action's body is also exposed as a public static bridge
 * returning Unit.
 */
package me.didit.sdk.features.poa.ui;

import me.didit.sdk.models.session.POADocumentType;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.DefaultAction;
import unnamed.DefaultActionsHolder;
import unnamed.DefaultConstructorMarker;
import unnamed.Unit;

public final class PoaActions {
    /**
     * Stability marker read by the Compose runtime; 0 marks the class as stable.
     */
    public static final int $stable = 0;
    private final ActionCallback changeCountry;
    private final ActionCallback showAccepted;
    private final ActionsHolder selectDocument;
    private final ActionCallback takePhoto;
    private final ActionCallback chooseFile;
    private final ActionCallback send;
    private final ActionCallback resend;
    private final ActionCallback chooseAnother;

    // Each set bit of i replaces the matching argument with a no-op default.
    public PoaActions(ActionCallback changeCountry, ActionCallback showAccepted, ActionsHolder selectDocument, ActionCallback takePhoto, ActionCallback chooseFile, ActionCallback send, ActionCallback resend, ActionCallback chooseAnother, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4, 8, 16, 32, 64 and 128 map in order to the eight arguments; for example
        // mask 4 replaces only selectDocument with a DefaultActionsHolder and keeps the rest as
        // passed.
        this((i & 1) != 0 ? new DefaultAction((byte) 5) : changeCountry, (i & 2) != 0 ? new DefaultAction((byte) 6) : showAccepted, (i & 4) != 0 ? new DefaultActionsHolder((byte) 9) : selectDocument, (i & 8) != 0 ? new DefaultAction((byte) 7) : takePhoto, (i & 16) != 0 ? new DefaultAction((byte) 8) : chooseFile, (i & 32) != 0 ? new DefaultAction((byte) 9) : send, (i & 64) != 0 ? new DefaultAction((byte) 10) : resend, (i & 128) != 0 ? new DefaultAction((byte) 11) : chooseAnother);
    }

    private static final Unit _init_$lambda$0() {
        return Unit.INSTANCE;
    }

    private static final Unit _init_$lambda$1() {
        return Unit.INSTANCE;
    }

    /**
     * The only default body that takes an argument; getClass makes a null document type throw
     * NullPointerException.
     */
    private static final Unit _init_$lambda$2(POADocumentType it) {
        it.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit _init_$lambda$3() {
        return Unit.INSTANCE;
    }

    private static final Unit _init_$lambda$4() {
        return Unit.INSTANCE;
    }

    private static final Unit _init_$lambda$5() {
        return Unit.INSTANCE;
    }

    private static final Unit _init_$lambda$6() {
        return Unit.INSTANCE;
    }

    private static final Unit _init_$lambda$7() {
        return Unit.INSTANCE;
    }

    /**
     * The public default* bridges call the matching lambda body, each of which only returns
     * Unit.INSTANCE.
     */
    public static Unit defaultResend() {
        return _init_$lambda$6();
    }

    public static Unit defaultSelectDocument(POADocumentType it) {
        return _init_$lambda$2(it);
    }

    public static Unit defaultTakePhoto() {
        return _init_$lambda$3();
    }

    public static Unit defaultChangeCountry() {
        return _init_$lambda$0();
    }

    public static Unit defaultChooseAnother() {
        return _init_$lambda$7();
    }

    public static Unit defaultChooseFile() {
        return _init_$lambda$4();
    }

    public static Unit defaultShowAccepted() {
        return _init_$lambda$1();
    }

    public static Unit defaultSend() {
        return _init_$lambda$5();
    }

    /**
     * Each getClass call throws NullPointerException on a null callback, so every stored field is
     * non-null.
     */
    public PoaActions(ActionCallback changeCountry, ActionCallback showAccepted, ActionsHolder selectDocument, ActionCallback takePhoto, ActionCallback chooseFile, ActionCallback send, ActionCallback resend, ActionCallback chooseAnother) {
        changeCountry.getClass();
        showAccepted.getClass();
        selectDocument.getClass();
        takePhoto.getClass();
        chooseFile.getClass();
        send.getClass();
        resend.getClass();
        chooseAnother.getClass();
        this.changeCountry = changeCountry;
        this.showAccepted = showAccepted;
        this.selectDocument = selectDocument;
        this.takePhoto = takePhoto;
        this.chooseFile = chooseFile;
        this.send = send;
        this.resend = resend;
        this.chooseAnother = chooseAnother;
    }

    public final ActionCallback getChangeCountry() {
        return this.changeCountry;
    }

    public final ActionCallback getShowAccepted() {
        return this.showAccepted;
    }

    public final ActionsHolder getSelectDocument() {
        return this.selectDocument;
    }

    public final ActionCallback getTakePhoto() {
        return this.takePhoto;
    }

    public final ActionCallback getChooseFile() {
        return this.chooseFile;
    }

    public final ActionCallback getSend() {
        return this.send;
    }

    public final ActionCallback getResend() {
        return this.resend;
    }

    public final ActionCallback getChooseAnother() {
        return this.chooseAnother;
    }

    /**
     * 255 sets all eight mask bits, so every argument here is a default and the nulls passed are
     * never stored.
     */
    public PoaActions() {
        this(null, null, null, null, null, null, null, null, 255, null);
    }
}

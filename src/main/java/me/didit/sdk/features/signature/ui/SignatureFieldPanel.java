/*
 * Holds a snapshot of one signature field's display state, from the form field and its position to
 * its error, count and flag values. The fifteen-argument constructor only stores its arguments.
 * The mask constructor fills in defaults for the last three flags and then delegates, so every
 * instance goes through the same assignments. Nothing is computed or changed after construction,
 * and each getter returns its field exactly as stored.
 */
package me.didit.sdk.features.signature.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import me.didit.sdk.features.signature.SignatureFieldProblem;
import me.didit.sdk.features.signature.SignatureFormField;
import me.didit.sdk.features.signature.SignatureMark;

import unnamed.se3;
import unnamed.v92;

public final class SignatureFieldPanel {
    public static final int $stable = 8;

    private final SignatureFormField field;
    private final se3 position;

    private final String title;

    private final String text;
    private final SignatureMark mark;
    private final v92 image;
    private final boolean adopted;
    private final String locked;
    private final SignatureFieldProblem error;
    private final int missing;
    private final boolean ready;
    private final boolean busy;
    private final boolean keyboard;
    private final boolean needsSignature;
    private final boolean needsInitials;

    // Defaults: keyboard off, signature and initials required, unless given in the mask
    public SignatureFieldPanel(
            SignatureFormField field,
            se3 position,
            String title,
            String text,
            SignatureMark mark,
            v92 image,
            boolean adopted,
            String locked,
            SignatureFieldProblem error,
            int missing,
            boolean ready,
            boolean busy,
            boolean keyboard,
            boolean needsSignature,
            boolean needsInitials,
            int i,
            DefaultConstructorMarker marker
    ) {
        // Only bits 0x1000, 0x2000 and 0x4000 of i are read, and a set bit replaces the passed
        // value; marker is ignored. For i = 0x5000, keyboard becomes false and needsInitials
        // becomes true, while needsSignature keeps the caller's value. Lower bits have no effect,
        // so the first twelve arguments are always taken as passed.
        this(field, position, title, text, mark, image, adopted, locked, error, missing, ready, busy, (i & 0x1000) != 0 ? false : keyboard, (i & 0x2000) != 0 ? true : needsSignature, (i & 0x4000) != 0 ? true : needsInitials);
    }

    public final boolean getAdopted() { return adopted; }

    public final boolean getBusy() { return busy; }

    public final SignatureFieldProblem getError() { return error; }

    public final SignatureFormField getField() { return field; }

    public final v92 getImage() { return image; }

    public final boolean getKeyboard() { return keyboard; }

    public final String getLocked() { return locked; }

    public final SignatureMark getMark() { return mark; }

    public final int getMissing() { return missing; }

    public final boolean getNeedsInitials() { return needsInitials; }

    public final boolean getNeedsSignature() { return needsSignature; }

    public final se3 getPosition() { return position; }

    public final boolean getReady() { return ready; }

    public final String getText() { return text; }

    public final String getTitle() { return title; }

    public SignatureFieldPanel(
            SignatureFormField field,
            se3 position,
            String title,
            String text,
            SignatureMark mark,
            v92 image,
            boolean adopted,
            String locked,
            SignatureFieldProblem error,
            int missing,
            boolean ready,
            boolean busy,
            boolean keyboard,
            boolean needsSignature,
            boolean needsInitials
    ) {
        // No argument is checked or copied, so whatever is passed in, null included, is kept by
        // reference exactly as given.
        this.field = field;
        this.position = position;
        this.title = title;
        this.text = text;
        this.mark = mark;
        this.image = image;
        this.adopted = adopted;
        this.locked = locked;
        this.error = error;
        this.missing = missing;
        this.ready = ready;
        this.busy = busy;
        this.keyboard = keyboard;
        this.needsSignature = needsSignature;
        this.needsInitials = needsInitials;
    }
}

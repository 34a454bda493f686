/*
 * Holds the in-progress state of a KYB document step: the set of groups completed locally, the
 * chosen group, whether the upload view is showing, and a filed-elsewhere value. It also keeps the
 * selected file's bytes, MIME type, category and image, the upload response, and a local error
 * message. Each holder is created once per instance through StateFactory.newState, with an empty,
 * false or null starting value. The getters return those same holder objects, so callers read and
 * write the state through them. Only countsSeen is a plain field, and setCountsSeen replaces it
 * whole.
 */
package me.didit.sdk.features.kyb.ui;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.Set;

import me.didit.sdk.features.document.components.FileTypeCategory;

import me.didit.sdk.models.kyb.KybDocumentGroupStatus;
import me.didit.sdk.models.kyb.KybDocumentUploadResponse;

import unnamed.EmptyCollections;
import unnamed.MutableStateHolder;
import unnamed.StateFactory;

public final class DocumentsDraft {
    /**
     * Starts as EmptyCollections.EMPTY rather than null, so the getter's Set<String> view has a
     * value before any group is marked done.
     */
    private final MutableStateHolder locallyCompleted = StateFactory.newState(EmptyCollections.EMPTY);
    /**
     * null means no group has been chosen yet. The element types appear only on the getters,
     * because the fields themselves are raw MutableStateHolder.
     */
    private final MutableStateHolder chosenGroup = StateFactory.newState(null);
    /**
     * Starts as Boolean.FALSE, so the flag is never null.
     */
    private final MutableStateHolder showingUpload = StateFactory.newState(Boolean.FALSE);
    private final MutableStateHolder filedElsewhere = StateFactory.newState(null);
    private final MutableStateHolder uploadAnswer = StateFactory.newState(null);
    private final MutableStateHolder selectedFileData = StateFactory.newState(null);
    private final MutableStateHolder selectedMimeType = StateFactory.newState(null);
    private final MutableStateHolder selectedFileType = StateFactory.newState(null);
    private final MutableStateHolder selectedImage = StateFactory.newState(null);
    /**
     * Starts null, so no error is present until something writes one.
     */
    private final MutableStateHolder localUploadError = StateFactory.newState(null);
    /**
     * Unlike the other fields this is not wrapped in a state holder, so it is a plain reference
     * that stays null until setCountsSeen is called.
     */
    private Map<String, KybDocumentGroupStatus> countsSeen;

    public final MutableStateHolder<String> getChosenGroup() {
        return this.chosenGroup;
    }

    public final Map<String, KybDocumentGroupStatus> getCountsSeen() {
        return this.countsSeen;
    }

    public final MutableStateHolder<FiledElsewhere> getFiledElsewhere() {
        return this.filedElsewhere;
    }

    public final MutableStateHolder<String> getLocalUploadError() {
        return this.localUploadError;
    }

    public final MutableStateHolder<Set<String>> getLocallyCompleted() {
        return this.locallyCompleted;
    }

    public final MutableStateHolder<byte[]> getSelectedFileData() {
        return this.selectedFileData;
    }

    public final MutableStateHolder<FileTypeCategory> getSelectedFileType() {
        return this.selectedFileType;
    }

    public final MutableStateHolder<Bitmap> getSelectedImage() {
        return this.selectedImage;
    }

    public final MutableStateHolder<String> getSelectedMimeType() {
        return this.selectedMimeType;
    }

    public final MutableStateHolder<Boolean> getShowingUpload() {
        return this.showingUpload;
    }

    public final MutableStateHolder<KybDocumentUploadResponse> getUploadAnswer() {
        return this.uploadAnswer;
    }

    /**
     * Stores the given map reference directly, so later changes the caller makes to that map are
     * visible through getCountsSeen.
     */
    public final void setCountsSeen(Map<String, KybDocumentGroupStatus> map) {
        this.countsSeen = map;
    }
}

/*
 * Bundles the two callbacks for picking a file, one to choose an existing file and one to take a
 * photo. Both are required and fixed at construction.
 */
package me.didit.sdk.ui.components;

import unnamed.ActionCallback;

public final class VfFilePicker {
    public static final int $stable = 0;
    private final ActionCallback chooseFile;
    private final ActionCallback takePhoto;

    public VfFilePicker(ActionCallback chooseFile, ActionCallback takePhoto) {
        // A null callback throws NullPointerException before any field is set.
        chooseFile.getClass();
        takePhoto.getClass();
        this.chooseFile = chooseFile;
        this.takePhoto = takePhoto;
    }

    public final ActionCallback getChooseFile() {
        return this.chooseFile;
    }

    public final ActionCallback getTakePhoto() {
        return this.takePhoto;
    }
}

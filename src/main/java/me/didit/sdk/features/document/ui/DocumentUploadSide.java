/*
 * Maps an upload side to the string resources for its take-photo label and its upload title, with
 * one resource per side for each.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.R;

import unnamed.EnumEntries;
import unnamed.EnumEntryLists;
import unnamed.WhenBranches;

public enum DocumentUploadSide {
    FRONT,
    BACK;

    private static final EnumEntries $ENTRIES = EnumEntryLists.of(values());

    public final int getTakePhotoResId() {
        if (this == FRONT) {
            return R.string.document_take_photo_front;
        }
        if (this == BACK) {
            return R.string.document_take_photo_back;
        }
        // Reached only if this is neither FRONT nor BACK, which the two constants rule out.
        WhenBranches.noMatch();
        return 0;
    }

    public final int getTitleResId() {
        if (this == FRONT) {
            return R.string.document_upload_front_title;
        }
        if (this == BACK) {
            return R.string.document_upload_back_title;
        }
        WhenBranches.noMatch();
        return 0;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

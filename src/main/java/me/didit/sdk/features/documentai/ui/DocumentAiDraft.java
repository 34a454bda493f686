/*
 * Holds draft state for the document AI screen: a replaceable set of seen keys and two observable
 * holders. One holder tracks whether something is open, starting false. The other holds the chosen
 * file, starting null.
 */
package me.didit.sdk.features.documentai.ui;

import java.util.Set;

import me.didit.sdk.ui.components.VfFile;

import unnamed.MutableStateHolder;
import unnamed.StateFactory;

public final class DocumentAiDraft {
    private Set<String> keysSeen;
    private final MutableStateHolder<Boolean> open;
    private final MutableStateHolder<VfFile> chosenFile;

    public DocumentAiDraft(Set<String> set) {
        // A null set fails here, and setKeysSeen applies the same check.
        set.getClass();
        this.keysSeen = set;
        this.open = StateFactory.create(Boolean.FALSE);
        // Null means no file has been chosen yet.
        this.chosenFile = StateFactory.create(null);
    }

    public final MutableStateHolder<VfFile> getChosenFile() {
        return this.chosenFile;
    }

    public final Set<String> getKeysSeen() {
        return this.keysSeen;
    }

    public final MutableStateHolder<Boolean> getOpen() {
        return this.open;
    }

    public final void setKeysSeen(Set<String> set) {
        set.getClass();
        this.keysSeen = set;
    }
}

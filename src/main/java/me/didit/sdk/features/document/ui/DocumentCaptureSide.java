/*
 * Maps a capture side and a document type to string resources for the camera's live hints,
 * instructions and titles. A passport's back page gets its own passport wording, and
 * detectionInstructionResId reuses instructionResId for that case.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.R;
import me.didit.sdk.core.ml.InstructionMessage;
import me.didit.sdk.models.DocumentType;

import unnamed.EnumEntries;
import unnamed.EnumEntryLists;

public enum DocumentCaptureSide {
    FRONT,
    BACK;

    private static final EnumEntries $ENTRIES = EnumEntryLists.of(values());

    /**
     * True only for BACK together with PASSPORT. The front of a passport, and both sides of any
     * other type, take the generic strings.
     */
    private final boolean isPassportPage(DocumentType type) {
        return this == BACK && type == DocumentType.PASSPORT;
    }

    public final int detectionInstructionResId(InstructionMessage instruction, DocumentType docType) {
        instruction.getClass();
        switch (instruction) {
            case PLACE_DOCUMENT:
                // Depends only on the document type, not on the side, so FRONT and BACK of a
                // passport get the same hint.
                return docType == DocumentType.PASSPORT ? R.string.doc_hint_fit_passport : R.string.doc_hint_fit_card;
            case PLACE_DOCUMENT_BACK:
                return isPassportPage(docType) ? instructionResId(docType) : R.string.doc_hint_back;
            case GLARE:
                return R.string.doc_hint_glare;
            case BLURRY:
                return R.string.doc_hint_blurry;
            case TOO_DARK:
                return R.string.doc_hint_too_dark;
            case TOO_BRIGHT:
                return R.string.doc_hint_too_bright;
            case CAPTURED:
                return R.string.doc_hint_got_it;
            default:
                // Any other instruction falls back to the resource the instruction itself carries.
                return instruction.getStringResId();
        }
    }

    public final int instructionResId(DocumentType docType) {
        if (isPassportPage(docType)) {
            return R.string.document_camera_passport_back_instruction;
        }
        if (this == FRONT) {
            return R.string.document_camera_front_instruction;
        }
        return R.string.document_camera_back_instruction;
    }

    public final int titleResId(DocumentType docType) {
        if (isPassportPage(docType)) {
            return R.string.document_camera_passport_back_title;
        }
        if (this == FRONT) {
            return R.string.doc_capture_front_title;
        }
        return R.string.doc_camera_back_title;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

/*
 * Keeps per-session progress in static fields shared through INSTANCE: a count of completed steps
 * keyed by feature name, a staged document and the list of documents already added.
 * documentCaptured stages a type and a downscaled front thumbnail. incrementCompleted maps a step
 * to its feature key and bumps that count. When the key is the document key, it also moves the
 * staged document into the added list and clears the stage. reset clears all three fields, so it
 * belongs between sessions.
 */
package me.didit.sdk.core.state;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.didit.sdk.core.utils.SdkLogger;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.models.session.SessionCurrentStep;

import unnamed.BitmapIdentityChecker;
import unnamed.CollectionUtils;
import unnamed.EmptyLists;
import unnamed.EnterManuallyClick;

/**
 * Counts completed features per type and keeps thumbnails of the documents added in the session.
 */
public final class FeatureTrackingState {
    public static final FeatureTrackingState INSTANCE = new FeatureTrackingState();
    public static final int THUMBNAIL_WIDTH_PX = 192;
    private static final String DOCUMENT = "document";

    /**
     * Feature key to number of completed steps; a key is absent until its first completion, and
     * readers treat absence as zero.
     */
    private static final Map<String, Integer> completedCounts = new LinkedHashMap<>();
    /**
     * Document staged by documentCaptured, waiting for the next document completion; null when
     * nothing is staged.
     */
    private static AddedDocument capturedDocument;
    private static List<AddedDocument> addedDocuments = EmptyLists.INSTANCE;

    public static final int $stable = 8;

    private FeatureTrackingState() {}

    public static void documentCaptured(DocumentType type, Bitmap front) {
        Bitmap thumbnail = null;
        if (front != null) {
            // Keeps the aspect ratio at a fixed width, e.g. a 1920x1080 front gives 192*1080/1920
            // = 108 px high; the max(1, …) guards stop a division by zero and a zero height, which
            // createScaledBitmap rejects.
            int height = (THUMBNAIL_WIDTH_PX * front.getHeight()) / Math.max(1, front.getWidth());
            thumbnail = Bitmap.createScaledBitmap(front, THUMBNAIL_WIDTH_PX, Math.max(1, height), true);
        }
        // A null type or a null front keeps the value staged by an earlier call, so a later
        // capture can add one piece without losing the other.
        DocumentType nextType = type != null ? type : capturedDocument != null ? capturedDocument.getType() : null;
        Bitmap nextFront = thumbnail != null ? thumbnail : capturedDocument != null ? capturedDocument.getFront() : null;
        capturedDocument = new AddedDocument(nextType, nextFront);
    }

    public List<AddedDocument> getAddedDocuments() {
        return addedDocuments;
    }

    public static int getCompletedCount(SessionCurrentStep step) {
        // A feature that has never completed yields 0, not null.
        Integer value = completedCounts.get(getFeatureType(step));
        return value != null ? value : 0;
    }

    /**
     * Several steps share one key, e.g. OCR and OCR_BACK both count toward "document", and
     * FINISHED, AML and the other listed steps all land on "unknown".
     */
    public static String getFeatureType(SessionCurrentStep step) {
        switch (step) {
            case OCR:
            case OCR_BACK:
                return DOCUMENT;
            case LIVENESS:
            case FACE:
            case FACE_MATCH:
                return "face";
            case AGE_ESTIMATION:
                return "ageEstimation";
            case PHONE:
            case PHONE_VERIFICATION:
                return "phone";
            case EMAIL:
            case EMAIL_VERIFICATION:
                return "email";
            case PROOF_OF_ADDRESS:
                return "proofOfAddress";
            case DOCUMENT_AI:
                return "documentAi";
            case QUESTIONNAIRE:
                return "questionnaire";
            case GEOLOCATION:
                return "location";
            case BANK_VERIFICATION:
                return "bankVerification";
            case SIGNATURE:
                return "signature";
            case NFC:
                return "nfc";
            case KYB_REGISTRY:
            case KYB_COMPANY_AML:
                return "kybRegistry";
            case KYB_DOCUMENTS:
                return "kybDocuments";
            case KYB_KEY_PEOPLE:
                return "kybKeyPeople";
            case FINISHED:
            case AML:
            case UNKNOWN:
            case DATABASE_VALIDATION:
            case IP_ANALYSIS:
                return "unknown";
            default:
                EnterManuallyClick.unreachable();
                return null;
        }
    }

    public static void incrementCompleted(SessionCurrentStep step) {
        String feature = getFeatureType(step);
        Integer previous = completedCounts.get(feature);
        completedCounts.put(feature, (previous != null ? previous : 0) + 1);

        // Only steps mapped to the document key touch the document list.
        if (BitmapIdentityChecker.areEqual(feature, DOCUMENT)) {
            // With nothing staged, a placeholder with null type and null front is added, so every
            // document completion still adds exactly one entry.
            AddedDocument addedDocument = capturedDocument != null ? capturedDocument : new AddedDocument(null, null);
            addedDocuments = CollectionUtils.prepend(addedDocument, addedDocuments);
            // Clearing the stage stops the next document from inheriting this one's type or
            // thumbnail through the fallbacks in documentCaptured.
            capturedDocument = null;
        }

        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.i("DiditSDK", "[FeatureTracking] Completed " + feature + ": count=" + completedCounts.get(feature));
        }
    }

    public static void reset() {
        completedCounts.clear();
        capturedDocument = null;
        addedDocuments = EmptyLists.INSTANCE;
        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.d("DiditSDK", "[FeatureTracking] Reset all tracking state");
        }
    }
}

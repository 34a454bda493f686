/*
 * Maps each of nine upper-case face resubmit reason codes to the string resource id of its
 * message, built once when the class loads.
 */
package me.didit.sdk.features.face;

import java.util.Map;

import me.didit.sdk.R;

import unnamed.ErrorCode;
import unnamed.MapFactory;

public final class FaceUploadManagerKt {
    /**
     * Each ErrorCode pair supplies a key and its resource id; all keys are distinct, so no entry
     * overwrites another, and the package-private field is visible only within the face package.
     */
    static final Map<String, Integer> FACE_FEEDBACK_STRINGS = MapFactory.mapOf(new ErrorCode("LOW_FACE_LUMINANCE", Integer.valueOf(R.string.resubmit_reason_low_face_luminance)), new ErrorCode("HIGH_FACE_LUMINANCE", Integer.valueOf(R.string.resubmit_reason_high_face_luminance)), new ErrorCode("LOW_FACE_QUALITY", Integer.valueOf(R.string.resubmit_reason_low_face_quality)), new ErrorCode("HIGH_FACE_OCCLUSION", Integer.valueOf(R.string.resubmit_reason_high_face_occlusion)), new ErrorCode("NO_FACE_DETECTED", Integer.valueOf(R.string.resubmit_reason_no_face_detected)), new ErrorCode("LOW_LIVENESS_SCORE", Integer.valueOf(R.string.resubmit_reason_low_liveness_score)), new ErrorCode("MULTIPLE_FACES_DETECTED", Integer.valueOf(R.string.resubmit_reason_multiple_faces_detected)), new ErrorCode("AGE_NOT_DETECTED", Integer.valueOf(R.string.resubmit_reason_age_not_detected)), new ErrorCode("LOW_FACE_MATCH_SIMILARITY", Integer.valueOf(R.string.resubmit_reason_low_face_match_similarity)));
}

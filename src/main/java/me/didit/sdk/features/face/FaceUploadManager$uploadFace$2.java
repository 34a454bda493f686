package me.didit.sdk.features.face;

import me.didit.sdk.core.appcheck.AppCheckKt;

import unnamed.ErrorCode;

/**
 * Body of uploadFace's challenge test: the answer (HTTP code, body) refuses the App Check
 * challenge.
 */
public final class FaceUploadManager$uploadFace$2 {
    private FaceUploadManager$uploadFace$2() {
    }

    public static boolean isChallengeInvalid(ErrorCode<Integer, String> result) {
        return AppCheckKt.isChallengeInvalidResponse(result.first, result.second);
    }
}

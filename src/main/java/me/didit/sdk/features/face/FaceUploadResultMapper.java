/*
 * One-argument callback that casts its argument to ErrorCode and returns the result of
 * isChallengeInvalid on it.
 */
package me.didit.sdk.features.face;

import unnamed.ActionsHolder;
import unnamed.ErrorCode;

public final class FaceUploadResultMapper implements ActionsHolder {
    @Override
    public final Object invoke(Object obj) {
        return FaceUploadManager$uploadFace$2.isChallengeInvalid((ErrorCode) obj);
    }
}

/*
 * An actions holder that casts its argument to an ErrorCode and returns the performUpload check of
 * whether the challenge is invalid; any other argument type fails the cast.
 */
package me.didit.sdk.features.document.upload;

import unnamed.ActionsHolder;
import unnamed.ErrorCode;

public final class DocumentUploadPerformAction implements ActionsHolder {
    @Override
    public final Object invoke(Object error) {
        return DocumentUploadManager$performUpload$2.isChallengeInvalid((ErrorCode) error);
    }
}

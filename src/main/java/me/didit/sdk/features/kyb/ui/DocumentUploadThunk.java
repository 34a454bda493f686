/*
 * No-argument callback that pairs a capture state with a mutable holder. It passes both to the
 * DocumentUploadScreen$10 handler when the type byte is 0, or to the DocumentUploadScreen$11
 * handler for any other value.
 */
package me.didit.sdk.features.kyb.ui;

import unnamed.ActionCallback;
import unnamed.CaptureState;
import unnamed.MutableStateHolder;

public final class DocumentUploadThunk implements ActionCallback {
	public final CaptureState holder;
	public final MutableStateHolder state;
	public final byte type;

	public DocumentUploadThunk(CaptureState captureState, MutableStateHolder mutableStateHolder, byte b) {
		this.type = b;
		this.holder = captureState;
		this.state = mutableStateHolder;
	}

	@Override
	public final Object invoke() {
		byte b = type;

		if (b == 0) {
			return DocumentUploadScreenKt$DocumentUploadScreen$10.invoke$lambda$2$lambda$1$lambda$0(holder, state);
		}

		return DocumentUploadScreenKt$DocumentUploadScreen$11.invoke$lambda$2$lambda$1$lambda$0(holder, state);
	}
}

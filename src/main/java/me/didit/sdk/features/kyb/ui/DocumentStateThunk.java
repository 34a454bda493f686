/*
 * No-argument callback that hands its one mutable state holder to one of five handlers on the
 * document upload or key people screens, selected by the type byte.
 */
package me.didit.sdk.features.kyb.ui;

import unnamed.ActionCallback;
import unnamed.MutableStateHolder;

public final class DocumentStateThunk implements ActionCallback {
	public final MutableStateHolder state;
	public final byte type;

	public DocumentStateThunk(MutableStateHolder mutableStateHolder, byte b) {
		this.type = b;
		this.state = mutableStateHolder;
	}

	@Override
	public final Object invoke() {
		// Types 0 to 3 each name their own handler. Any other value, including negative ones, goes
		// to the KeyPeopleConfirmationScreen$5 handler.
		byte b = type;
		if (b == 0) {
			return DocumentUploadScreenKt$DocumentUploadScreen$4$1.invoke$lambda$3(state);
		}
		if (b == 1) {
			return DocumentUploadScreenKt$DocumentUploadScreen$8.invoke$lambda$21$lambda$17$lambda$16(state);
		}
		if (b == 2) {
			return DocumentUploadScreenKt$DocumentUploadScreen$8.invoke$lambda$21$lambda$19$lambda$18(state);
		}
		if (b == 3) {
			return KeyPeopleConfirmationScreenKt$KeyPeopleConfirmationScreen$3.invoke$lambda$6$lambda$5(state);
		}
		return KeyPeopleConfirmationScreenKt$KeyPeopleConfirmationScreen$5.invoke$lambda$5$lambda$4(state);
	}
}

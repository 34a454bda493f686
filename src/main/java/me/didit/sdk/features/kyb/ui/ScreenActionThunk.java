/*
 * No-argument callback that holds one untyped source and a mutable holder. The type byte picks one
 * of two company search handlers, which read source as a FocusManagerHolder, or a document upload
 * handler, which reads it as a String.
 */
package me.didit.sdk.features.kyb.ui;

import unnamed.ActionCallback;
import unnamed.FocusManagerHolder;
import unnamed.MutableStateHolder;

public final class ScreenActionThunk implements ActionCallback {
	public final MutableStateHolder holder;
	public final Object source;
	public final byte type;

	public ScreenActionThunk(Object obj, MutableStateHolder mutableStateHolder, byte b) {
		this.type = b;
		this.source = obj;
		this.holder = mutableStateHolder;
	}

	@Override
	public final Object invoke() {
		byte b = type;

		if (b == 0) {
			return CompanySearchScreenKt$CompanySearchScreen$4.invoke$lambda$1$lambda$7((FocusManagerHolder) source, holder);
		}
		if (b == 1) {
			return CompanySearchScreenKt$CompanySearchScreen$4.invoke$lambda$4$lambda$9((FocusManagerHolder) source, holder);
		}
		// In this branch the holder goes first and the string second, the reverse of the order
		// used by the other two branches.
		String str = (String) source;
		return DocumentUploadScreenKt$DocumentUploadScreen$8.invoke$lambda$21$lambda$15(holder, str);
	}
}

/*
 * One-argument callback that holds two untyped values and uses its type byte to route the incoming
 * argument. Types 0 and 1 go to focus-clearing handlers on the confirmation and manual entry
 * screens. Any other value goes to a confirmation screen handler that takes a String, a Context
 * and an Integer.
 */
package me.didit.sdk.features.kyb.ui;

import android.content.Context;

import unnamed.ActionsHolder;
import unnamed.FocusManagerHolder;
import unnamed.KeyboardHandle;
import unnamed.PointerInputChange;

public final class CompanyScreenLambda implements ActionsHolder {
	/**
	 * arg1 and arg2 change type by branch. They hold a FocusManagerHolder and a KeyboardHandle for
	 * types 0 and 1, and a String and a Context otherwise. The values passed in must match the
	 * type byte, or the casts in invoke throw ClassCastException.
	 */
	public final Object arg1;
	public final Object arg2;
	public final byte type;

	public CompanyScreenLambda(Object obj, Object obj2, byte b) {
		this.type = b;
		this.arg1 = obj;
		this.arg2 = obj2;
	}

	@Override
	public final Object invoke(Object obj) {
		byte b = type;
		if (b == 0) {
			return CompanyConfirmationScreenKt$CompanyConfirmationScreen$1$1.clearFocusAndKeyboard((FocusManagerHolder) arg1, (KeyboardHandle) arg2, (PointerInputChange) obj);
		}
		if (b == 1) {
			return ManualEntryScreenKt$ManualEntryScreen$1$1.clearFocusAndHideKeyboard((FocusManagerHolder) arg1, (KeyboardHandle) arg2, (PointerInputChange) obj);
		}
		return CompanyConfirmationScreenKt$CompanyConfirmationScreen$2.invoke$lambda$0((String) arg1, (Context) arg2, (Integer) obj);
	}
}

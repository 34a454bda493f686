/*
 * One-argument callback that forwards a String and its field error state to a handler. Type 0
 * calls onFieldTextChanged on the confirmation screen, and any nonzero type calls a manual entry
 * handler.
 */
package me.didit.sdk.features.kyb.ui;

import unnamed.ActionsHolder;
import unnamed.FieldErrorState;

public final class StringLambda implements ActionsHolder {
	public final FieldErrorState target;
	public final byte type;

	public StringLambda(FieldErrorState fieldErrorState, byte b) {
		this.type = b;
		this.target = fieldErrorState;
	}

	@Override
	public final Object invoke(Object obj) {
		if (type != 0) {
			return ManualEntryScreenKt$ManualEntryScreen$2.invoke$lambda$3$lambda$2(target, (String) obj);
		}
		return CompanyConfirmationScreenKt$CompanyConfirmationScreen$2.onFieldTextChanged(target, (String) obj);
	}
}

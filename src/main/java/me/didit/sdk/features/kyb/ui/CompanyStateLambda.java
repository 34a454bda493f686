/*
 * One-argument callback that pairs a single mutable state holder with the incoming value. It sends
 * both to a handler on the confirmation, company search or key people screen, chosen by the type
 * byte.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.features.kyb.components.CompanyFormState;

import unnamed.ActionsHolder;
import unnamed.MutableStateHolder;

public final class CompanyStateLambda implements ActionsHolder {
	public final MutableStateHolder state;
	public final byte type;

	public CompanyStateLambda(MutableStateHolder mutableStateHolder, byte b) {
		this.type = b;
		this.state = mutableStateHolder;
	}

	@Override
	public final Object invoke(Object obj) {
		// The argument is cast per branch: a CompanyFormState for 0, a String for 1 and 2, and a
		// Boolean for any other value. The Boolean is unboxed, so a null argument on that path
		// throws NullPointerException.
		byte b = type;
		if (b == 0) {
			return CompanyConfirmationScreenKt$CompanyConfirmationScreen$2.invoke$lambda$1$lambda$0(state, (CompanyFormState) obj);
		}
		if (b == 1) {
			return CompanySearchScreenKt$CompanySearchScreen$4.invoke$lambda$1$lambda$0(state, (String) obj);
		}
		if (b == 2) {
			return CompanySearchScreenKt$CompanySearchScreen$4.invoke$lambda$4$lambda$3(state, (String) obj);
		}
		return KeyPeopleConfirmationScreenKt$KeyPeopleConfirmationScreen$3.invoke$lambda$1$lambda$0(state, ((Boolean) obj).booleanValue());
	}
}

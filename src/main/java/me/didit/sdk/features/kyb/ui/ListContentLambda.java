/*
 * One-argument callback holding three untyped values whose types depend on the type byte. It
 * serves the document upload, key people, manual entry and search results screens, either filling
 * a list scope or handling one item. invoke casts the three fields and the incoming argument to
 * the types the chosen handler takes.
 */
package me.didit.sdk.features.kyb.ui;

import android.content.Context;

import java.util.List;

import me.didit.sdk.features.kyb.components.CompanyFormState;
import me.didit.sdk.models.kyb.KybKeyPersonInput;
import me.didit.sdk.ui.components.VfListScope;

import unnamed.ActionsHolder;
import unnamed.KeyPeopleState;
import unnamed.LazyScope;
import unnamed.MutableStateHolder;
import unnamed.StateValue;

public final class ListContentLambda implements ActionsHolder {
	public final Object first;
	public final Object second;
	public final Object third;
	public final byte type;

	public ListContentLambda(Object obj, Object obj2, Object obj3, byte b) {
		this.type = b;
		this.first = obj;
		this.second = obj2;
		this.third = obj3;
	}

	@Override
	public final Object invoke(Object obj) {
		// Expected types by branch: type 0 takes a List, a String and a Context, with a
		// VfListScope argument. Type 1 takes a KeyPeopleState and two holders, with a
		// KybKeyPersonInput. Type 2 takes three holders, with a CompanyFormState. Any other value
		// takes a List, a holder and a StateValue, with a LazyScope. A mismatch throws
		// ClassCastException.
		byte b = type;
		if (b == 0) {
			return DocumentUploadScreenKt$DocumentUploadScreen$4$1.invoke$lambda$5(
					(List) first, (String) second, (Context) third, (VfListScope) obj
			);
		}
		if (b == 1) {
			return KeyPeopleConfirmationScreenKt$KeyPeopleConfirmationScreen$5.invoke$lambda$7$lambda$6(
					(KeyPeopleState) first,
					(MutableStateHolder) second,
					(MutableStateHolder) third,
					(KybKeyPersonInput) obj
			);
		}
		if (b == 2) {
			return ManualEntryScreenKt$ManualEntryScreen$2.invoke$lambda$3$lambda$2$lambda$1(
					(MutableStateHolder) first,
					(MutableStateHolder) second,
					(MutableStateHolder) third,
					(CompanyFormState) obj
			);
		}
		return SearchResultsScreenKt$SearchResultsScreen$2.invoke$lambda$7$lambda$6(
				(List) first,
				(MutableStateHolder) second,
				(StateValue) third,
				(LazyScope) obj
		);
	}
}

/*
 * No-argument callback that carries the coordinator plus seven state values and forwards them to a
 * document upload handler or a company search handler. The type byte decides which handler runs
 * and how the untyped fields fifth, sixth and seventh are read. The eight-argument constructor
 * fixes type 3 and fills those fields with a keyboard handle, a focus manager and a text state.
 * The nine-argument constructor takes the type and seven mutable holders.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.features.kyb.KybCoordinator;

import unnamed.ActionCallback;
import unnamed.FocusManagerHolder;
import unnamed.KeyboardHandle;
import unnamed.MutableStateHolder;
import unnamed.TextState;

public final class DocumentUploadActionThunk implements ActionCallback {
	public final KybCoordinator coordinator;
	public final MutableStateHolder first;
	public final MutableStateHolder second;
	public final MutableStateHolder third;
	public final MutableStateHolder fourth;
	/**
	 * fifth, sixth and seventh are typed Object because their contents depend on the type. For
	 * type 3 they hold a KeyboardHandle, a FocusManagerHolder and a TextState. For types 0 to 2
	 * they hold MutableStateHolder values.
	 */
	public final Object fifth;
	public final Object sixth;
	public final Object seventh;
	public final byte type;

	public DocumentUploadActionThunk(KeyboardHandle keyboardHandle, FocusManagerHolder focusManagerHolder, KybCoordinator kybCoordinator, TextState textState, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder4) {
		// This constructor always sets type 3, so invoke goes to the CompanySearchScreen handler.
		// That is the only branch that casts these fields back to the types stored here.
		this.type = 3;
		this.fifth = keyboardHandle;
		this.sixth = focusManagerHolder;
		this.coordinator = kybCoordinator;
		this.seventh = textState;
		this.first = mutableStateHolder;
		this.second = mutableStateHolder2;
		this.third = mutableStateHolder3;
		this.fourth = mutableStateHolder4;
	}

	@Override
	public final Object invoke() {
		byte b = type;

		// Types 0 to 2 pass the same nine values in the same order. They differ only in the
		// handler called: invoke$lambda$13, $14 or $15.
		if (b == 0) {
			return DocumentUploadScreenKt$DocumentUploadScreen$8.invoke$lambda$13(
					coordinator,
					first,
					second,
					third,
					fourth,
					(MutableStateHolder) fifth,
					(MutableStateHolder) sixth,
					(MutableStateHolder) seventh
			);
		}
		if (b == 1) {
			return DocumentUploadScreenKt$DocumentUploadScreen$8.invoke$lambda$14(
					coordinator,
					first,
					second,
					third,
					fourth,
					(MutableStateHolder) fifth,
					(MutableStateHolder) sixth,
					(MutableStateHolder) seventh
			);
		}
		if (b == 2) {

			return DocumentUploadScreenKt$DocumentUploadScreen$8.invoke$lambda$15(
					coordinator,
					first,
					second,
					third,
					fourth,
					(MutableStateHolder) fifth,
					(MutableStateHolder) sixth,
					(MutableStateHolder) seventh
			);
		}

		// Every type other than 0, 1 or 2 lands here. The values go out in the eight-argument
		// constructor's parameter order: keyboard handle, focus manager, coordinator, text state,
		// then the four holders.
		return CompanySearchScreenKt$CompanySearchScreen$4.invoke$lambda$6$lambda$5$lambda$4(
				(KeyboardHandle) fifth,
				(FocusManagerHolder) sixth,
				coordinator,
				(TextState) seventh,
				first,
				second,
				third,
				fourth
		);
	}

	/**
	 * Precondition: b should be 0, 1 or 2. With any other value, invoke casts the last three
	 * holders to KeyboardHandle, FocusManagerHolder and TextState, which throws ClassCastException
	 * unless the objects really are of those types.
	 */
	public DocumentUploadActionThunk(KybCoordinator kybCoordinator, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder4, MutableStateHolder mutableStateHolder5, MutableStateHolder mutableStateHolder6, MutableStateHolder mutableStateHolder7, byte b) {
		this.type = b;
		this.coordinator = kybCoordinator;
		this.first = mutableStateHolder;
		this.second = mutableStateHolder2;
		this.third = mutableStateHolder3;
		this.fourth = mutableStateHolder4;
		this.fifth = mutableStateHolder5;
		this.sixth = mutableStateHolder6;
		this.seventh = mutableStateHolder7;
	}
}

/*
 * No-argument callback with two constructors, each of which fixes the type byte and stores seven
 * values in shared, partly untyped fields. Type 0 is built from a keyboard handle, a focus
 * manager, the coordinator and four holders, and runs a company search handler. Type 1 is built
 * from a KeyPeopleState, a Context, a text state, a holder, a list and a state value, and runs a
 * key people confirmation handler.
 */
package me.didit.sdk.features.kyb.ui;

import android.content.Context;

import java.util.List;

import me.didit.sdk.features.kyb.KybCoordinator;

import unnamed.ActionCallback;
import unnamed.FocusManagerHolder;
import unnamed.KeyboardHandle;
import unnamed.KeyPeopleState;
import unnamed.MutableStateHolder;
import unnamed.StateValue;
import unnamed.TextState;

public final class ScreenContentThunk implements ActionCallback {
	public final KybCoordinator coordinator;
	public final Object firstArg;
	public final Object secondArg;
	public final Object thirdArg;
	public final MutableStateHolder fourth;
	public final Object fifthArg;
	public final StateValue sixth;
	public final byte type;

	/**
	 * Storage order differs from parameter order. The first holder goes to fourth, the second to
	 * thirdArg, the third to fifthArg and the fourth to sixth. invoke hands them back as fourth,
	 * thirdArg, fifthArg, sixth, restoring the original order.
	 */
	public ScreenContentThunk(KeyboardHandle keyboardHandle, FocusManagerHolder focusManagerHolder, KybCoordinator kybCoordinator, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder4) {
		type = 0;
		firstArg = keyboardHandle;
		secondArg = focusManagerHolder;
		coordinator = kybCoordinator;
		fourth = mutableStateHolder;
		thirdArg = mutableStateHolder2;
		fifthArg = mutableStateHolder3;
		// Storing a MutableStateHolder in the StateValue field compiles only because it is
		// assignable to StateValue. The type 0 branch casts it back.
		sixth = mutableStateHolder4;
	}

	public ScreenContentThunk(KybCoordinator kybCoordinator, KeyPeopleState keyPeopleState, Context context, TextState textState, MutableStateHolder mutableStateHolder, List list, StateValue stateValue) {
		type = 1;
		coordinator = kybCoordinator;
		firstArg = keyPeopleState;
		secondArg = context;
		thirdArg = textState;
		fourth = mutableStateHolder;
		fifthArg = list;
		sixth = stateValue;
	}

	@Override
	public final Object invoke() {

		// Only the two constructors set type, so it is always 0 or 1 here, and everything other
		// than 0 takes the key people branch.
		if (type == 0) {
			return CompanySearchScreenKt$CompanySearchScreen$4$2$2.invoke$lambda$6$lambda$5$lambda$4$lambda$3(
					(KeyboardHandle) firstArg, (FocusManagerHolder) secondArg, coordinator, fourth, (MutableStateHolder) thirdArg, (MutableStateHolder) fifthArg, (MutableStateHolder) sixth
			);
		}
		return KeyPeopleConfirmationScreenKt$KeyPeopleConfirmationScreen$3.invoke$lambda$2$lambda$1$lambda$0(
				coordinator, (KeyPeopleState) firstArg, (Context) secondArg, (TextState) thirdArg, fourth, (List) fifthArg, sixth
		);
	}
}

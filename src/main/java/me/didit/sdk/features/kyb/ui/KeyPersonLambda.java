/*
 * One-argument callback that receives a KybKeyPersonInput and forwards it to one of three
 * KeyPeopleConfirmationScreen$3 handlers chosen by the type byte. Four mutable holders and a
 * KeyPeopleState go along with it. Every branch passes the same values in the same order: holder,
 * keyPeopleState, second, third, fourth, then the input.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.models.kyb.KybKeyPersonInput;

import unnamed.ActionsHolder;
import unnamed.KeyPeopleState;
import unnamed.MutableStateHolder;

public final class KeyPersonLambda implements ActionsHolder {
	/**
	 * The field declaration order does not match the constructor. The first holder argument is
	 * stored in holder, followed by second, third and fourth. The KeyPeopleState sits between
	 * holder and second, both in the constructor and in the calls.
	 */
	public final MutableStateHolder fourth;
	public final MutableStateHolder holder;
	public final MutableStateHolder second;
	public final MutableStateHolder third;
	public final KeyPeopleState keyPeopleState;
	public final byte type;

	public KeyPersonLambda(MutableStateHolder mutableStateHolder, KeyPeopleState keyPeopleState, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder4, byte b) {
		this.type = b;
		this.holder = mutableStateHolder;
		this.keyPeopleState = keyPeopleState;
		this.second = mutableStateHolder2;
		this.third = mutableStateHolder3;
		this.fourth = mutableStateHolder4;
	}

	@Override
	public final Object invoke(Object obj) {
		byte b = type;
		// Type 0 picks invoke$lambda$4$lambda$3 and type 1 picks invoke$lambda$8$lambda$7. Any
		// other value falls through to invoke$lambda$12$lambda$11.
		if (b == 0) {
			MutableStateHolder mutableStateHolder = fourth;
			// A null argument passes the cast and is forwarded as null. A non-null argument of
			// another type throws ClassCastException.
			KybKeyPersonInput kybKeyPersonInput = (KybKeyPersonInput) obj;
			return KeyPeopleConfirmationScreenKt$KeyPeopleConfirmationScreen$3.invoke$lambda$4$lambda$3(this.holder, this.keyPeopleState, this.second, this.third, mutableStateHolder, kybKeyPersonInput);
		}
		if (b == 1) {
			MutableStateHolder mutableStateHolder2 = fourth;
			KybKeyPersonInput kybKeyPersonInput2 = (KybKeyPersonInput) obj;
			return KeyPeopleConfirmationScreenKt$KeyPeopleConfirmationScreen$3.invoke$lambda$8$lambda$7(this.holder, this.keyPeopleState, this.second, this.third, mutableStateHolder2, kybKeyPersonInput2);
		}
		MutableStateHolder mutableStateHolder3 = fourth;
		KybKeyPersonInput kybKeyPersonInput3 = (KybKeyPersonInput) obj;
		return KeyPeopleConfirmationScreenKt$KeyPeopleConfirmationScreen$3.invoke$lambda$12$lambda$11(this.holder, this.keyPeopleState, this.second, this.third, mutableStateHolder3, kybKeyPersonInput3);
	}
}

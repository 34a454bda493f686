/*
 * Draws the body of the account form: an optional account holder input, a spinner while fields are
 * still loading, one input per BankAccountField with its error or help line, and then either a
 * sign-in link or a timing note. It receives the state holders and derived maps from
 * AccountFormScreen and writes back through the static helpers below. Typed text goes into the
 * values holder through updateValue, which also dismisses the current server error. Losing focus
 * adds the field to the touched set through handleFocusChange. The keyboard action and the submit
 * button share one submit callback.
 */
package me.didit.sdk.features.bank.ui;

import androidx.compose.foundation.text.KeyboardActionScope;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;
import me.didit.sdk.R;
import me.didit.sdk.features.bank.BankAccountField;
import me.didit.sdk.features.bank.BankAccountFields;
import me.didit.sdk.features.bank.BankAccountProblem;
import me.didit.sdk.features.bank.BankAccountSubmitError;
import me.didit.sdk.features.bank.BankConfig;
import me.didit.sdk.features.bank.BankState;

import unnamed.av1;
import unnamed.bg2;
import unnamed.c15;
import unnamed.e62;
import unnamed.ew2;
import unnamed.ff6;
import unnamed.h95;
import unnamed.io0;
import unnamed.jo0;
import unnamed.l43;
import unnamed.mk0;
import unnamed.nh6;
import unnamed.oj0;
import unnamed.oj2;
import unnamed.qo0;
import unnamed.se3;
import unnamed.uu1;
import unnamed.ve6;
import unnamed.w13;
import unnamed.wj2;
import unnamed.yb4;
import unnamed.yu1;
import unnamed.z13;

/**
 * Holds the inputs for one pass. The l43 fields are the same holders AccountFormScreen stores, so
 * writes made here are read back by it on the next pass.
 */
final class AccountFormContent implements Function3 {
    final BankState state;
    final List<BankAccountField> accountFields;
    /**
     * True while the step is starting, submitting or cancelling; it disables the sign-in link.
     */
    final boolean busy;
    final BankActions actions;
    /**
     * Key of the field a server Invalid error points at, or null. That field shows the server
     * reason instead of its local problem.
     */
    final String refusedField;
    final BankAccountSubmitError.Invalid refusal;
    /**
     * Local problem per field key, computed from the current values by AccountFormScreen.
     */
    final Map<String, BankAccountProblem> problems;
    final l43 values;
    final Function0 submit;
    /**
     * One uu1 per field key, built from the same field list, so lookups by key find an entry.
     */
    final Map<String, uu1> focus;
    final l43 touched;
    /**
     * Holds the server error that was current at the last edit; written here and read by
     * AccountFormScreen.
     */
    final l43 dismissed;

    public AccountFormContent(BankState bankState, List<BankAccountField> list, boolean z, BankActions bankActions, String str, BankAccountSubmitError.Invalid invalid, Map<String, ? extends BankAccountProblem> map, l43 values, Function0 submit, Map<String, uu1> map2, l43 touched, l43 dismissedError) {
        this.state = bankState;
        this.accountFields = list;
        this.busy = z;
        this.actions = bankActions;
        this.refusedField = str;
        this.refusal = invalid;
        this.problems = (Map<String, BankAccountProblem>) map;
        this.values = values;
        this.submit = submit;
        this.focus = map2;
        this.touched = touched;
        this.dismissed = dismissedError;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((mk0) obj, (jo0) obj2, ((Number) obj3).intValue());
        return c15.a;
    }

    /**
     * Drawing order: holder name input, spinner, field inputs, then the link or the note.
     */
    public final void invoke(mk0 bankStepState, jo0 composer, int i) {
        bankStepState.getClass();
        if ((i & 17) == 16 && ((qo0) composer).D()) {
            ((qo0) composer).U();
            return;
        }
        BankConfig config = this.state.getConfig();
        String referenceName = config != null ? config.getReferenceName() : null;
        qo0 composerImpl = (qo0) composer;
        composerImpl.a0(-210635123);
        nh6 empty = io0.a;
        // The holder input appears only when the config has a reference name, which it shows as
        // its value. Its change callback is created on the first pass and never replaced.
        if (referenceName != null) {
            String resolved = ff6.c(composerImpl, R.string.bank_close_holder_label);
            composerImpl.a0(1987512018);
            Object holderCallback = composerImpl.O();
            if (holderCallback == empty) {
                holderCallback = new ByteSwitchFunction((byte) 0);
                composerImpl.k0(holderCallback);
            }
            Function1 holderChange = (Function1) holderCallback;
            composerImpl.p(false);
            BankInputKt.BankInput_Id_Pb_0(resolved, referenceName, holderChange, null, false, false, null, null, null, null, null, null, 0.0F, false, false, (unnamed.BinaryFunction) BankAccountFormLambdas.INSTANCE.getLambda_1$sdk_core_release(), (unnamed.Composer) composerImpl, 196992, 196608, 32728);
        }

        composerImpl.p(false);
        composerImpl.a0(-210624980);
        // The spinner shows only while there are no fields and the step is still starting; an
        // empty list after starting draws nothing here.
        if (this.accountFields.isEmpty() && this.state.isStarting()) {
            BankComponentsKt.BankListSpinner(composerImpl, 0);
        }
        composerImpl.p(false);
        composerImpl.a0(-210620104);

        int fieldIndex = 0;
        for (Object obj : this.accountFields) {
            int i2 = fieldIndex + 1;
            if (fieldIndex < 0) {
                oj0.o();
                throw null;
            }
            BankAccountField bankAccountField = (BankAccountField) obj;
            composerImpl.Y(1987524384, bankAccountField.getKey());
            String value = BankAccountFormKt.readValues(this.values).get(bankAccountField.getKey());
            if (value == null) {
                value = "";
            }
            String text;
            // Message precedence: a server refusal for this field comes first, even with a null
            // reason, which problemText turns into the generic invalid text. Next comes the local
            // problem once the field is touched. Otherwise there is no message.
            if (bg2.a(this.refusedField, bankAccountField.getKey())) {
                composerImpl.a0(1987527055);
                BankAccountProblem reason = this.refusal != null ? this.refusal.getReason() : null;
                text = BankAccountFormKt.problemText(bankAccountField, reason, value, this.state.getLookupCountry(), composerImpl, 0);
                composerImpl.p(false);
            } else if (BankAccountFormKt.readTouched(this.touched).contains(bankAccountField.getKey())) {
                composerImpl.a0(1484083096);
                // A missing required value is not reported until submit.
                BankAccountProblem problem = this.problems.get(bankAccountField.getKey());
                if (problem == null || problem == BankAccountProblem.REQUIRED) {
                    problem = null;
                }
                text = problem == null ? null : BankAccountFormKt.problemText(bankAccountField, problem, value, this.state.getLookupCountry(), composerImpl, 0);
                composerImpl.p(false);
            } else {
                composerImpl.a0(1484167725);
                composerImpl.p(false);
                text = null;
            }

            composerImpl.a0(1987540818);
            Object focusState = composerImpl.O();
            // Per-field flag recording that the input has had focus. handleFocusChange reads it so
            // that a field is not marked touched before the user ever entered it.
            if (focusState == empty) {
                focusState = ve6.c(Boolean.FALSE);
                composerImpl.k0(focusState);
            }
            l43 readFocus = (l43) focusState;
            composerImpl.p(false);
            BankAccountFields bankAccountFields = BankAccountFields.INSTANCE;
            String resolvedLabel = ff6.c(composerImpl, bankAccountFields.label(bankAccountField));
            BankState bankState = this.state;
            composerImpl.a0(1987547490);
            // BankFieldCallback is rebuilt when the values holder, the field or the state changes,
            // so it always receives the current four arguments.
            boolean valueChanged = composerImpl.f(this.values) | composerImpl.h(bankAccountField) | composerImpl.h(bankState);
            Object textCallback = composerImpl.O();
            if (valueChanged || textCallback == empty) {
                textCallback = new BankFieldCallback(bankAccountField, bankState, this.values, this.dismissed, (byte) 0);
                composerImpl.k0(textCallback);
            }
            Function1 onValueChange = (Function1) textCallback;
            composerImpl.p(false);
            String placeholder = bankAccountFields.placeholder(bankAccountField);
            Object keyboardDefaults = wj2.e;
            int uppercase = bankAccountFields.isUppercase(bankAccountField) ? 1 : 0;
            int keyboardType = bankAccountFields.isNumeric(bankAccountField) ? 3 : 2;
            wj2 keyboardOptions = new wj2(uppercase, keyboardType, 7, 112);
            composerImpl.a0(1987576188);
            boolean submitChanged = composerImpl.f(this.submit);
            Object imeCallback = composerImpl.O();
            // BankInputCallback wraps this.submit, so the keyboard action reaches the same
            // submitForm path as the button.
            if (submitChanged || imeCallback == empty) {
                imeCallback = new BankInputCallback(this.submit, (byte) 0);
                composerImpl.k0(imeCallback);
            }
            Function1 onDone = (Function1) imeCallback;
            composerImpl.p(false);
            oj2 keyboardActions = new oj2(onDone, null, 62);
            h95 transformation = bg2.a(bankAccountField.getIdentifierType(), "iban") ? BankAccountFormKt.IbanGroups : e62.M;
            // ew2.c looks up the requester by key in the focus map, which was built from the same
            // field list.
            uu1 focusRequester = (uu1) ew2.c(this.focus, bankAccountField.getKey());
            z13 focusModifier = androidx.compose.ui.focus.a.b(w13.a, focusRequester);
            composerImpl.a0(1987584491);
            l43 touchedState = this.touched;
            boolean focusChanged = composerImpl.f(touchedState) | composerImpl.h(bankAccountField);
            Object focusCallback = composerImpl.O();
            // The focus callback is rebuilt when the touched holder or the field changes. It
            // closes over the per-field flag created above.
            if (focusChanged || focusCallback == empty) {
                BankAccountField focusedField = bankAccountField;
                focusCallback = (Function1) given -> focusStateChanged(focusedField, readFocus, touchedState, (yu1) given);
                composerImpl.k0(focusCallback);
            }
            Function1 onFocusChanged = (Function1) focusCallback;
            composerImpl.p(false);
            unnamed.Modifier2 modifier = androidx.compose.ui.focus.a.c(focusModifier, onFocusChanged);
            float topPadding;
            // The first field gets 25 when no holder input sits above it; otherwise it gets 16,
            // like every later field.
            if (fieldIndex == 0) {
                BankConfig fieldConfig = this.state.getConfig();
                if ((fieldConfig != null ? fieldConfig.getReferenceName() : null) == null) {
                    topPadding = 25.0F;
                } else {
                    topPadding = 16.0F;
                }
            } else {
                topPadding = 16.0F;
            }
            BankInputKt.BankInput_Id_Pb_0(resolvedLabel, value, onValueChange, null, false, false, placeholder, text, keyboardOptions, keyboardActions, transformation, modifier, topPadding, true, false, null, (unnamed.Composer) composerImpl, 0, 3072, 49208);

            // An error line replaces the help line. Help text passes i2 = 2, so FieldMessage
            // always uses the non-error style for it.
            if (text != null) {
                composerImpl.a0(1987597651);
                BankAccountFormKt.FieldMessage(text, true, composerImpl, 48, 0);
            } else {
                composerImpl.a0(1987598987);
                BankAccountFormKt.FieldMessage(ff6.c(composerImpl, bankAccountFields.help(bankAccountField)), false, composerImpl, 0, 2);
            }
            composerImpl.p(false);
            composerImpl.p(false);
            fieldIndex = i2;
        }

        composerImpl.p(false);
        // When sign-in is offered, the link replaces the timing note. It is disabled while busy
        // and calls BankActions.goToPicker. The early return comes after p(false), so the a0/p
        // calls stay balanced.
        if (this.state.getOffersSignIn()) {
            composerImpl.a0(-210536864);
            String resolved2 = ff6.c(composerImpl, R.string.bank_account_sign_in_instead);
            boolean isNotBusy = !this.busy;
            BankActions bankActions = this.actions;
            composerImpl.a0(-210534044);
            boolean actionsChanged = composerImpl.h(bankActions);
            Object signInCallback = composerImpl.O();
            if (actionsChanged || signInCallback == empty) {
                signInCallback = new GoToPickerCallback(bankActions);
                composerImpl.k0(signInCallback);
            }
            KFunction signIn = (KFunction) signInCallback;
            composerImpl.p(false);
            BankComponentsKt.BankLink(resolved2, isNotBusy, (Function0) signIn, composerImpl, 0, 0);
            composerImpl.p(false);
            return;
        }

        composerImpl.a0(-210532874);
        BankComponentsKt.BankTextNote_EUb7tLY(ff6.c(composerImpl, R.string.bank_account_seconds_note), 0.0F, R.drawable.ic_location_clock, null, null, composerImpl, 0, 26);
        composerImpl.p(false);
    }

    public static c15 ignoreSubmittedText(String str) {
        return ignoreText(str);
    }

    public static c15 onValueChange(BankAccountField bankAccountField, BankState bankState, l43 values, l43 dismissed, String str) {
        return updateValue(bankAccountField, bankState, values, dismissed, str);
    }

    public static c15 onImeAction(Function0 actionCallback, KeyboardActionScope scope) {
        return runImeAction(actionCallback, scope);
    }

    public static c15 focusStateChanged(BankAccountField bankAccountField, l43 mutableStateHolder, l43 mutableStateHolder2, yu1 focusState) {
        return handleFocusChange(bankAccountField, mutableStateHolder, mutableStateHolder2, focusState);
    }

    /**
     * The ime scope is only null-checked; pressing the key behaves like tapping submit.
     */
    private static final c15 runImeAction(Function0 onSubmit, KeyboardActionScope scope) {
        scope.getClass();
        onSubmit.invoke();
        return c15.a;
    }

    // A field counts as touched once it loses focus after having had it.
    private static final c15 handleFocusChange(BankAccountField bankAccountField, l43 mutableStateHolder, l43 mutableStateHolder2, yu1 focusState) {
        focusState.getClass();
        // Gaining focus sets the flag. A later loss of focus with the flag set adds the key once
        // through yb4.f. A field that never had focus is not added by this callback.
        if (((av1) focusState).b()) {
            writeFlag(mutableStateHolder, true);
        } else if (readFlag(mutableStateHolder) && !BankAccountFormKt.readTouched(mutableStateHolder2).contains(bankAccountField.getKey())) {
            BankAccountFormKt.writeTouched(mutableStateHolder2, yb4.f(BankAccountFormKt.readTouched(mutableStateHolder2), bankAccountField.getKey()));
        }
        return c15.a;
    }

    private static final boolean readFlag(l43 mutableStateHolder) {
        return ((Boolean) mutableStateHolder.getValue()).booleanValue();
    }

    private static final void writeFlag(l43 mutableStateHolder, boolean z) {
        mutableStateHolder.setValue(Boolean.valueOf(z));
    }

    /**
     * Stores the cleaned text under the field's key in a new map from ew2.k. It also records the
     * current accountError as dismissed, which hides that error in AccountFormScreen until a
     * different error instance arrives.
     */
    private static final c15 updateValue(BankAccountField bankAccountField, BankState bankState, l43 mutableStateHolder, l43 mutableStateHolder2, String str) {
        str.getClass();
        Map<String, String> values = BankAccountFormKt.readValues(mutableStateHolder);
        String key = bankAccountField.getKey();
        String clean = BankAccountFields.INSTANCE.clean(bankAccountField, str);
        BankAccountFormKt.writeValues(mutableStateHolder, ew2.k(values, new se3(key, clean)));
        BankAccountFormKt.writeError(mutableStateHolder2, bankState.getAccountError());
        return c15.a;
    }

    /**
     * Accepts the text and discards it after a null check; other classes reach it as
     * ignoreSubmittedText.
     */
    private static final c15 ignoreText(String str) {
        str.getClass();
        return c15.a;
    }
}

/*
 * Builds the two bank-account screens of the bank step and the helpers they share.
 * AccountFormScreen keeps the typed values, the set of touched field keys, a dismissed-error
 * holder and one focus requester per field key. On every pass it recomputes each field's
 * BankAccountProblem and hands all of this to AccountFormContent, which draws the inputs. Its
 * submit callback either marks every field touched and focuses the first failing one, or sends the
 * non-empty values to BankActions.reviewAccount. AccountConfirmScreen then shows the masked
 * account, the ownership scopes and submit/edit buttons wired to BankActions. problemText turns a
 * problem into localized text, FieldMessage draws that text, and ibanTransform groups IBAN text in
 * fours.
 */
package me.didit.sdk.features.bank.ui;

import androidx.compose.ui.text.input.OffsetMapping;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KFunction;
import me.didit.sdk.R;
import me.didit.sdk.core.utils.CountryUtils;
import me.didit.sdk.features.bank.BankAccountField;
import me.didit.sdk.features.bank.BankAccountFields;
import me.didit.sdk.features.bank.BankAccountProblem;
import me.didit.sdk.features.bank.BankAccountSubmitError;
import me.didit.sdk.features.bank.BankConfig;
import me.didit.sdk.features.bank.BankModel;
import me.didit.sdk.features.bank.BankScopes;
import me.didit.sdk.features.bank.BankState;
import me.didit.sdk.ui.theme.DiditColors;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.AccountScreenRestart;
import unnamed.FieldMessageRestart;
import unnamed.SemanticsLambdas;
import unnamed.TransformationLambdas;
import unnamed.c15;
import unnamed.ew2;
import unnamed.fa4;
import unnamed.ff6;
import unnamed.gh;
import unnamed.h95;
import unnamed.ha4;
import unnamed.hf2;
import unnamed.hg6;
import unnamed.io0;
import unnamed.iy4;
import unnamed.jo0;
import unnamed.l43;
import unnamed.lv4;
import unnamed.mk0;
import unnamed.nh6;
import unnamed.nj0;
import unnamed.oj0;
import unnamed.pg1;
import unnamed.qo0;
import unnamed.qu4;
import unnamed.st0;
import unnamed.su3;
import unnamed.sw1;
import unnamed.uu1;
import unnamed.ve6;
import unnamed.w13;
import unnamed.w94;
import unnamed.w96;
import unnamed.z13;

public final class BankAccountFormKt {
    /**
     * Transformation that AccountFormContent picks for fields whose identifier type is "iban";
     * every other field gets e62.M.
     */
    static final h95 IbanGroups = new TransformationLambdas((byte) 6);

    /**
     * Read-only review step: it builds the submit and edit buttons, then passes BankColumnScreen a
     * content lambda that reads bankState directly. Each parameter gets a two-bit slot in i2:
     * bankStepState takes 2 or 4, bankState 16 or 32 and bankActions 128 or 256. The value comes
     * from the f or h check unless the caller already set that slot in i.
     */
    public static final void AccountConfirmScreen(final mk0 bankStepState, final BankState bankState, final BankActions bankActions, jo0 composer, final int i) {
        int i2;
        bankStepState.getClass();
        bankState.getClass();
        bankActions.getClass();

        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-1113478971);
        if ((i & 6) == 0) {
            i2 = (composerImpl.f(bankStepState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.h(bankState) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= ((i & 512) == 0 ? composerImpl.f(bankActions) : composerImpl.h(bankActions)) ? 256 : 128;
        }
        // Skipping needs all three checks to have given the low value and bit 1 of i to be clear.
        // 2 | 16 | 128 = 146, and masking with 147 also tests bit 1. Even then the body is
        // bypassed only if composerImpl.D() holds.
        if ((i2 & 147) == 146 && composerImpl.D()) {
            composerImpl.U();
        } else {
            String title = ff6.c(composerImpl, R.string.bank_account_confirm_title);
            String description = ff6.c(composerImpl, R.string.bank_account_confirm_description);
            String resolvedNotice = ff6.c(composerImpl, R.string.bank_account_confirm_note);
            BankNote note = new BankNote(resolvedNotice, R.drawable.ic_bank_lock);
            String resolved = ff6.c(composerImpl, R.string.bank_account_submit);
            boolean isSubmitting = bankState.isSubmitting();
            composerImpl.a0(277686880);
            // The callback is rebuilt when the bankActions slot reads 256, or when bit 512 is set
            // and h(bankActions) is true. Otherwise the one returned by O() is reused; io0.a there
            // means nothing has been stored yet, so the first pass always builds and stores one
            // with k0.
            boolean reviewChanged = (i2 & 896) == 256 || ((i2 & 512) != 0 && composerImpl.h(bankActions));
            Object reviewCallback = composerImpl.O();
            nh6 empty = io0.a;
            if (reviewChanged || reviewCallback == empty) {
                // Bound reference to BankActions.submitAccount; invoke runs it and returns c15.a,
                // which every callback in these files returns.
                final class SubmitAccountCallback extends FunctionReferenceImpl implements Function0 {
                    public SubmitAccountCallback(Object receiver) {
                        super(0, receiver, BankActions.class, "submitAccount", "submitAccount()V", 0);
                    }

                    public final void invoke_2() {
                        ((BankActions) receiver).submitAccount();
                    }

                    @Override
                    public Object invoke() {
                        invoke_2();
                        return c15.a;
                    }
                }
                reviewCallback = new SubmitAccountCallback(bankActions);
                composerImpl.k0(reviewCallback);
            }
            composerImpl.p(false);
            // Only the submit button receives bankState.isSubmitting(); the edit button passes
            // false in that position.
            BankButton bankButton = new BankButton(resolved, true, isSubmitting, false, 0.0F, (Function0) ((KFunction) reviewCallback), 24, null);
            String resolved2 = ff6.c(composerImpl, R.string.bank_account_edit);
            composerImpl.a0(277690686);
            // Same rebuild rule as the submit callback, so both callbacks track the same
            // bankActions instance.
            boolean editChanged = (i2 & 896) == 256 || ((i2 & 512) != 0 && composerImpl.h(bankActions));
            Object editCallback = composerImpl.O();
            if (editChanged || editCallback == empty) {
                // Bound reference to BankActions.editAccount, used by the second button.
                final class EditAccountCallback extends FunctionReferenceImpl implements Function0 {
                    public EditAccountCallback(Object receiver) {
                        super(0, receiver, BankActions.class, "editAccount", "editAccount()V", 0);
                    }

                    public final void invoke_2() {
                        ((BankActions) receiver).editAccount();
                    }

                    @Override
                    public Object invoke() {
                        invoke_2();
                        return c15.a;
                    }
                }
                editCallback = new EditAccountCallback(bankActions);
                composerImpl.k0(editCallback);
            }
            composerImpl.p(false);
            // The list passed to BankColumnScreen holds submit first, then edit.
            BankButton[] bankButtonArr = new BankButton[2];
            bankButtonArr[0] = bankButton;
            bankButtonArr[1] = new BankButton(resolved2, false, false, false, 0.0F, (Function0) ((KFunction) editCallback), 28, null);
            BankComponentsKt.BankColumnScreen(bankStepState, title, description, note, oj0.j(bankButtonArr), false, null, false, hf2.c(68261351, new Function3() {
                public final void invoke(mk0 bankStepState2, jo0 composer2, int i3) {
                    bankStepState2.getClass();
                    // The lambda returns early only when (i3 & 17) == 16 and D() holds; otherwise
                    // it draws everything below.
                    if ((i3 & 17) == 16) {
                        qo0 composerImpl2 = (qo0) composer2;
                        if (composerImpl2.D()) {
                            composerImpl2.U();
                            return;
                        }
                    }
                    BankComponentsKt.BankSectionLabel_DzVHIIc(ff6.c(composer2, R.string.bank_account_confirm_label), 0.0F, null, null, composer2, 0, 14);

                    // The account row shows the masked value built from the field list and the
                    // stored values. Its label stays null when accountField finds no account
                    // field, because the ff6 lookup is skipped then.
                    String masked = BankAccountFields.INSTANCE.masked(bankState.getAccountFields(), bankState.getAccountValues());
                    Function2 accountIcon = BankAccountFormLambdas.INSTANCE.getLambda_2$sdk_core_release();
                    BankAccountField accountField = BankAccountFields.INSTANCE.accountField(bankState.getAccountFields());
                    qo0 composerImpl3 = (qo0) composer2;
                    composerImpl3.a0(-1045083396);
                    String c = accountField == null ? null : ff6.c(composerImpl3, BankAccountFields.INSTANCE.label(accountField));
                    composerImpl3.p(false);
                    BankComponentsKt.BankRow_WsuR4So(masked, accountIcon, c, null, null, false, false, false, false, false, 0.0F, false, null, null, composerImpl3, 48, 0, 16376);

                    BankComponentsKt.BankSectionLabel_DzVHIIc(ff6.c(composerImpl3, R.string.bank_account_confirm_check_label), 20.0F, null, null, composerImpl3, 48, 12);

                    BankConfig config = bankState.getConfig();
                    BankScopes scopes;
                    // With no config or no scopes, a BankScopes built from its default arguments
                    // is used, so BankScopeRows never receives null.
                    if (config == null || (scopes = config.getScopes()) == null) {
                        scopes = new BankScopes();
                    }
                    BankStepViewKt.BankScopeRows(BankModel.INSTANCE.ownershipScopes(scopes), composerImpl3, 0);

                    // Only a Failed error is shown on this screen; an Invalid error is reported
                    // next to its field on the form screen.
                    if (bankState.getAccountError() instanceof BankAccountSubmitError.Failed) {
                        BankAccountFormKt.FieldMessage(ff6.c(composerImpl3, R.string.bank_account_failed), true, composerImpl3, 48, 0);
                    }
                }

                @Override
                public Object invoke(Object scope, Object composer2, Object changed) {
                    invoke((mk0) scope, (jo0) composer2, ((Number) changed).intValue());
                    return c15.a;
                }
            }, composerImpl), composerImpl, (i2 & 14) | 0x6000000, 112);
        }
        // If t() returns a holder, its d is set to an AccountScreenRestart carrying the same
        // arguments. This screen passes byte 1, while AccountFormScreen passes byte 0 to the same
        // type.
        su3 t = composerImpl.t();
        if (t != null) {
            t.d = new AccountScreenRestart(bankStepState, bankState, bankActions, i, (byte) 1);
        }
    }

    /**
     * Re-runs AccountConfirmScreen with w96.c(updateChangedFlags | 1); the trailing int is not
     * read. Other classes reach it through accountConfirmScreenUpdate.
     */
    private static final c15 recomposeConfirmScreen(mk0 bankStepState, BankState bankState, BankActions bankActions, int updateChangedFlags, jo0 composer, int i) {
        AccountConfirmScreen(bankStepState, bankState, bankActions, composer, w96.c(updateChangedFlags | 1));
        return c15.a;
    }

    /**
     * Editable form. The values, the touched keys and the focus requesters are rebuilt whenever
     * f(accountFields) reports a change. A new field list therefore starts over from
     * bankState.getAccountValues(), an empty touched set and fresh requesters. The dismissed-error
     * holder is created once and keeps its value across field changes. The problems map and the
     * submit callback are derived from these holders on every pass.
     */
    public static final void AccountFormScreen(final mk0 bankStepState, final BankState bankState, final BankActions bankActions, jo0 composer, final int i) {
        int i2;
        bankStepState.getClass();
        bankState.getClass();
        bankActions.getClass();

        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-1594618045);
        if ((i & 6) == 0) {
            i2 = (composerImpl.f(bankStepState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.h(bankState) ? 32 : 16;
        }
        if ((384 & i) == 0) {
            i2 |= ((i & 512) == 0 ? composerImpl.f(bankActions) : composerImpl.h(bankActions)) ? 256 : 128;
        }
        // Same skip rule as in AccountConfirmScreen: 146 under mask 147, plus D().
        if ((i2 & 147) == 146 && composerImpl.D()) {
            composerImpl.U();
        } else {
            final List<BankAccountField> accountFields = bankState.getAccountFields();
            composerImpl.a0(1129742122);
            boolean valuesInvalid = composerImpl.f(accountFields);
            Object valuesState = composerImpl.O();
            nh6 obj = io0.a;
            // Rebuilt from bankState only when accountFields changes. Later edits live in this
            // holder, not in bankState, until submit sends them.
            if (valuesInvalid || valuesState == obj) {
                valuesState = ve6.c(bankState.getAccountValues());
                composerImpl.k0(valuesState);
            }
            final l43 mutableStateHolder = (l43) valuesState;
            composerImpl.p(false);
            composerImpl.a0(1129746857);
            boolean touchedInvalid = composerImpl.f(accountFields);
            Object touchedState = composerImpl.O();
            if (touchedInvalid || touchedState == obj) {
                // Starts as pg1.a; readTouched casts the holder's value to a Set of keys.
                touchedState = ve6.c(pg1.a);
                composerImpl.k0(touchedState);
            }
            final l43 mutableStateHolder2 = (l43) touchedState;
            // This holder has no accountFields check, so the dismissed error survives a change of
            // field list.
            Object i3 = st0.i(1129751596, composerImpl, false);
            if (i3 == obj) {
                i3 = ve6.c(null);
                composerImpl.k0(i3);
            }
            l43 mutableStateHolder3 = (l43) i3;
            composerImpl.p(false);
            composerImpl.a0(1129754006);
            boolean focusInvalid = composerImpl.f(accountFields);
            Object focusState = composerImpl.O();
            if (focusInvalid || focusState == obj) {
                // Capacity is ew2.f of the field count, at least 16. The map holds one uu1 per
                // field key, and AccountFormContent attaches each one to its input.
                int f = ew2.f(oj0.e(accountFields));
                if (f < 16) {
                    f = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap<>(f);
                for (BankAccountField bankAccountField : accountFields) {
                    linkedHashMap.put(bankAccountField.getKey(), new uu1());
                }
                composerImpl.k0(linkedHashMap);
                focusState = linkedHashMap;
            }
            final Map map = (Map) focusState;
            composerImpl.p(false);
            int f2 = ew2.f(oj0.e(accountFields));
            if (f2 < 16) {
                f2 = 16;
            }
            LinkedHashMap linkedHashMap2 = new LinkedHashMap<>(f2);
            // Missing values are checked as empty strings. The map is rebuilt on every pass from
            // the current values, so it always matches the latest text.
            for (BankAccountField bankAccountField2 : accountFields) {
                String key = bankAccountField2.getKey();
                BankAccountFields bankAccountFields = BankAccountFields.INSTANCE;
                String orEmpty = readValues(mutableStateHolder).get(bankAccountField2.getKey());
                if (orEmpty == null) {
                    orEmpty = "";
                }
                linkedHashMap2.put(key, bankAccountFields.problem(bankAccountField2, orEmpty));
            }
            // A server error is hidden once the user edits a field after it arrived. updateValue
            // stores the current accountError in the dismissed holder, and this == identity check
            // then drops it. A later error that is a different instance shows again.
            BankAccountSubmitError accountError = bankState.getAccountError();
            if (accountError == null || accountError == readError(mutableStateHolder3)) {
                accountError = null;
            }
            // Only an Invalid error names a field. When getField() is null, the key of whatever
            // nj0.B returns for the field list is used instead, if that is non-null. Any other
            // error type leaves both field and invalid null.
            BankAccountSubmitError.Invalid invalid = accountError instanceof BankAccountSubmitError.Invalid ? (BankAccountSubmitError.Invalid) accountError : null;
            String field;
            if (invalid != null) {
                field = invalid.getField();
                if (field == null) {
                    BankAccountField bankAccountField3 = (BankAccountField) nj0.B(accountFields);
                    field = bankAccountField3 != null ? bankAccountField3.getKey() : null;
                }
            } else {
                field = null;
            }
            // Every required field has a value, and there is at least one field.
            boolean z2 = false;
            if (!accountFields.isEmpty()) {
                z2 = true;
                for (BankAccountField bankAccountField4 : accountFields) {
                    if (bankAccountField4.getRequired()) {
                        String orEmpty2 = readValues(mutableStateHolder).get(bankAccountField4.getKey());
                        if (orEmpty2 == null) {
                            orEmpty2 = "";
                        }
                        if (orEmpty2.length() <= 0) {
                            z2 = false;
                            break;
                        }
                    }
                }
            }
            boolean z3 = z2;
            // Busy while the step is starting, submitting or cancelling; the submit button and the
            // sign-in link are disabled then.
            boolean z = bankState.isStarting() || bankState.isSubmitting() || bankState.isCancelling();
            composerImpl.a0(1129775029);
            // The stored submit callback is replaced when any of the values it captures may
            // differ: the two flags, the fields, the problems, the touched holder, the focus map,
            // the actions or the values holder.
            boolean requiredFilled = composerImpl.g(z3) | composerImpl.g(z) | composerImpl.h(accountFields);
            final LinkedHashMap errorCallback = linkedHashMap2;
            boolean errorsChanged = requiredFilled | composerImpl.h(errorCallback) | composerImpl.f(mutableStateHolder2) | composerImpl.h(map);
            boolean actionsChanged = (i2 & 896) == 256 || ((i2 & 512) != 0 && composerImpl.h(bankActions));
            boolean submitChanged = actionsChanged | errorsChanged | composerImpl.f(mutableStateHolder);
            Object submitCallback = composerImpl.O();
            if (submitChanged || submitCallback == obj) {
                boolean z4 = z;
                boolean z5 = z3;
                // Captures local copies of the two flags, so the lambda sees the values from this
                // pass.
                submitCallback = (Function0) () -> submitForm(bankActions, accountFields, z4, map, errorCallback, mutableStateHolder2, mutableStateHolder, z5);
                composerImpl.k0(submitCallback);
            }
            Function0 submitAction = (Function0) submitCallback;
            composerImpl.p(false);

            String resolved = ff6.c(composerImpl, R.string.bank_account_title);
            String description = ff6.c(composerImpl, R.string.bank_account_description);
            String resolved2 = ff6.c(composerImpl, R.string.bank_account_form_note);
            BankNote note = new BankNote(resolved2, R.drawable.ic_bank_lock);
            // Disabled until every required field has text and nothing is busy. submitForm checks
            // the same two flags again, so the keyboard action, which does not go through the
            // button, also does nothing then.
            boolean isEnabled = z3 && !z;
            // The content lambda receives every holder and derived value, so it can draw the
            // inputs and messages and write back values, touched keys and the dismissed error.
            BankComponentsKt.BankColumnScreen(bankStepState, resolved, description, note, oj0.i(new BankButton(ff6.c(composerImpl, R.string.bank_account_submit), true, false, isEnabled, 0.0F, submitAction, 20, null)), false, null, false, hf2.c(-322566815, new AccountFormContent(bankState, accountFields, z, bankActions, field, invalid, errorCallback, mutableStateHolder, submitAction, map, mutableStateHolder2, mutableStateHolder3), composerImpl), composerImpl, (i2 & 14) | 0x6000000, 112);
        }
        // Same restart hookup as the confirm screen, with byte 0.
        su3 t = composerImpl.t();
        if (t != null) {
            t.d = new AccountScreenRestart(bankStepState, bankState, bankActions, i, (byte) 0);
        }
    }

    /**
     * The holder must contain a Map from field key to cleaned text, or the cast fails.
     */
    static final Map<String, String> readValues(l43 mutableStateHolder) {
        return (Map) mutableStateHolder.getValue();
    }

    /**
     * Parameter roles: list is the fields, z is busy, map holds the focus requesters, map2 the
     * problems, mutableStateHolder the touched keys and mutableStateHolder2 the values; z2 says
     * whether the required fields are filled. Nothing happens unless z2 is true and z is false.
     */
    private static final c15 submitForm(BankActions bankActions, List list, boolean z, Map map, Map map2, l43 mutableStateHolder, l43 mutableStateHolder2, boolean z2) {
        Object obj = null;
        if (z2 && !z) {
            // Finds the first field in list order that has any non-null problem. REQUIRED counts
            // here, even though the form hides it before submit.
            Iterator it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (map2.get(((BankAccountField) next).getKey()) != null) {
                        obj = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            BankAccountField bankAccountField = (BankAccountField) obj;
            if (bankAccountField != null) {
                // Mark every field as touched and focus the first one with a problem.
                ArrayList arrayList = new ArrayList<>(oj0.e(list));
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    arrayList.add(((BankAccountField) it2.next()).getKey());
                }
                // Touching every key makes every field's local problem visible at once, not only
                // the focused field's.
                writeTouched(mutableStateHolder, nj0.e0(arrayList));
                // b() is called on that field's requester only if the focus map has its key.
                uu1 focusRequester = (uu1) map.get(bankAccountField.getKey());
                if (focusRequester != null) {
                    focusRequester.b();
                }
            } else {
                // No problems remain, so empty strings are dropped before reviewAccount. With
                // values {a=123, b=""} only {a=123} is sent.
                Map<String, String> readValues = readValues(mutableStateHolder2);
                LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                Iterator<Map.Entry<String, String>> it3 = readValues.entrySet().iterator();
                while (it3.hasNext()) {
                    Map.Entry<String, String> entry = it3.next();
                    if (entry.getValue().length() > 0) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                bankActions.reviewAccount(linkedHashMap);
            }
        }
        return c15.a;
    }

    static final void writeValues(l43 mutableStateHolder, Map<String, String> map) {
        mutableStateHolder.setValue(map);
    }

    static final Set<String> readTouched(l43 mutableStateHolder) {
        return (Set) mutableStateHolder.getValue();
    }

    static final void writeTouched(l43 mutableStateHolder, Set<String> set) {
        mutableStateHolder.setValue(set);
    }

    /**
     * Holds the accountError that was current when the user last edited a field, or null before
     * any edit.
     */
    private static final BankAccountSubmitError readError(l43 dismissedError) {
        return (BankAccountSubmitError) dismissedError.getValue();
    }

    static final void writeError(l43 mutableStateHolder, BankAccountSubmitError bankAccountSubmitError) {
        mutableStateHolder.setValue(bankAccountSubmitError);
    }

    /**
     * Form counterpart of recomposeConfirmScreen; other classes reach it through
     * accountFormScreenUpdate.
     */
    private static final c15 recomposeFormScreen(mk0 bankStepState, BankState bankState, BankActions bankActions, int i, jo0 composer, int i2) {
        AccountFormScreen(bankStepState, bankState, bankActions, composer, w96.c(i | 1));
        return c15.a;
    }

    /**
     * Draws one line of helper or error text under an input. Bit 2 of i2 forces the non-error
     * style whatever z is; AccountFormContent relies on this for help text. Bit 1 of i2 sets 6 in
     * i3 without calling f(str).
     */
    public static final void FieldMessage(final String str, final boolean z, jo0 composer, final int i, final int i2) {
        int i3;
        str.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-1836380374);
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = i | (composerImpl.f(str) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerImpl.g(z) ? 32 : 16;
        }
        if ((i3 & 19) == 18 && composerImpl.D()) {
            composerImpl.U();
        } else {
            // z2 is the effective error flag: false whenever bit 2 of i2 is set, otherwise z.
            boolean z2 = (i2 & 2) != 0 ? false : z;

            lv4 style = BankComponentsKt.boardText_mDbLjjM(hg6.c(12), hg6.c(17), hg6.b(-0.2d), sw1.f);
            // Error text takes DiditColors' error colour; other text takes ThemeManager's surface1
            // colour.
            long a = z2 ? DiditColors.INSTANCE.getError_0d7_KjU() : ThemeManager.INSTANCE.getSurface1_0d7_KjU();
            z13 modifier2 = w13.a;
            z13 m = androidx.compose.foundation.layout.a.m(modifier2, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            composerImpl.a0(2137980842);
            // Only error messages get the extra w94.b modifier. Its SemanticsLambdas is created on
            // the first pass and reused afterwards, since nothing replaces it.
            if (z2) {
                composerImpl.a0(2137981758);
                Object semanticsCallback = composerImpl.O();
                if (semanticsCallback == io0.a) {
                    semanticsCallback = new SemanticsLambdas((byte) 11);
                    composerImpl.k0(semanticsCallback);
                }
                Function1 actionsHolder = (Function1) semanticsCallback;
                composerImpl.p(false);
                modifier2 = w94.b(modifier2, false, actionsHolder);
            }
            composerImpl.p(false);
            // The padded modifier m is combined with modifier2, which is plain w13.a for help text
            // and carries the semantics modifier for errors.
            z13 modifier22 = m.e(modifier2);

            qu4.b(str, modifier22, a, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composerImpl, i3 & 14, 0, 65528);
        }
        su3 t = composerImpl.t();
        if (t != null) {
            t.d = new FieldMessageRestart(str, z, i, i2, (byte) 0);
        }
    }

    /**
     * Null-checks the ha4 and calls fa4.f with 0 on it; other classes reach it as
     * fieldMessageSemantics.
     */
    private static final c15 applyFieldMessageSemantics(ha4 textDelegate) {
        textDelegate.getClass();
        fa4.f(textDelegate, 0);
        return c15.a;
    }

    private static final c15 recomposeFieldMessage(String str, boolean z, int i, int i2, jo0 composer, int i3) {
        FieldMessage(str, z, composer, w96.c(i | 1), i2);
        return c15.a;
    }

    /**
     * Shows the text from BankAccountFields.ibanGroups applied to the original text insets.b, and
     * maps cursor offsets between the two forms. Forward: 4 gives 4 + 3/4 = 4, 5 gives 5 + 1 = 6,
     * 8 gives 9, and 0 gives 0 because -1/4 truncates to 0. Backward: 5 gives 5 - 1 = 4, 6 gives
     * 5, 10 gives 8.
     */
    private static final iy4 ibanTransform(gh insets) {
        insets.getClass();
        return new iy4(new gh(BankAccountFields.INSTANCE.ibanGroups(insets.b), null, 6), new OffsetMapping() {
            // One separator is shown after every four characters.
            @Override
            public final int originalToTransformed(int i) {
                int i2 = (i - 1) / 4;
                if (i2 < 0) {
                    i2 = 0;
                }
                return i + i2;
            }
            @Override
            public final int transformedToOriginal(int i) {
                return i - (i / 5);
            }
        });
    }

    /**
     * Public entry points through which other classes reach the private helpers above; each one
     * only forwards its arguments.
     */
    public static c15 fieldMessageSemantics(ha4 ha) { return applyFieldMessageSemantics(ha); }
    public static c15 accountFormScreenUpdate(mk0 bankStepState, BankState bankState, BankActions bankActions, int i, jo0 composer, int i2) { return recomposeFormScreen(bankStepState, bankState, bankActions, i, composer, i2); }
    public static iy4 ibanVisualTransformation(gh gh1) { return ibanTransform(gh1); }
    public static c15 fieldMessageUpdate(String str, boolean z, int i, int i2, jo0 composer, int i3) { return recomposeFieldMessage(str, z, i, i2, composer, i3); }
    public static c15 accountConfirmScreenUpdate(mk0 bankStepState, BankState bankState, BankActions bankActions, int i, jo0 composer, int i2) { return recomposeConfirmScreen(bankStepState, bankState, bankActions, i, composer, i2); }

    /**
     * Starts from the generic invalid text and replaces it per problem. A null problem, an
     * unmapped problem or a case whose field data is missing keeps the generic text. Each a0 call
     * is matched by a p(false) in the same branch, plus the outer pair, so any new branch must
     * keep them balanced.
     */
    static final String problemText(BankAccountField field, BankAccountProblem problem, String value, String lookupCountry, jo0 composer, int $changed) {
        qo0 $composer = (qo0) composer;
        $composer.a0(443782602);
        Integer minLength = field.getMinLength();
        Integer maxLength = field.getMaxLength();
        String stringResource2 = ff6.c($composer, R.string.bank_account_invalid);
        if (problem == null) {
            $composer.a0(-594034776);
            $composer.p(false);
        } else {
            // Ordinals go through WhenMappings, so a problem missing there maps to 0 and lands in
            // default.
            switch (WhenMappings.$EnumSwitchMapping$0[problem.ordinal()]) {
                case 1:
                    $composer.a0(-594080811);
                    stringResource2 = ff6.c($composer, R.string.bank_account_error_required);
                    $composer.p(false);
                    break;
                case 2:
                    $composer.a0(-1236536538);
                    String charset = field.getCharset();
                    if (charset != null) {
                        // Matched by hash first and then by equals. An unknown charset, or a hash
                        // match whose text differs, keeps the generic text.
                        switch (charset.hashCode()) {
                            case -1331909402:
                                if (charset.equals("digits")) {
                                    $composer.a0(-594075885);
                                    stringResource2 = ff6.c($composer, R.string.bank_account_error_digits);
                                    $composer.p(false);
                                    break;
                                } else {
                                    $composer.a0(-594067384);
                                    $composer.p(false);
                                    break;
                                }
                            case -1144011793:
                                if (charset.equals("alphanumeric")) {
                                    $composer.a0(-594072775);
                                    stringResource2 = ff6.c($composer, R.string.bank_account_error_alphanumeric);
                                    $composer.p(false);
                                    break;
                                } else {
                                    $composer.a0(-594067384);
                                    $composer.p(false);
                                    break;
                                }
                            case 68378893:
                                if (charset.equals("letters")) {
                                    $composer.a0(-594069644);
                                    stringResource2 = ff6.c($composer, R.string.bank_account_error_letters);
                                    $composer.p(false);
                                    break;
                                } else {
                                    $composer.a0(-594067384);
                                    $composer.p(false);
                                    break;
                                }
                            default:
                                $composer.a0(-594067384);
                                $composer.p(false);
                                break;
                        }
                    } else {
                        $composer.a0(-594067384);
                        $composer.p(false);
                    }
                    $composer.p(false);
                    break;
                case 3:
                    $composer.a0(-594065045);
                    // A field prefix wins over the lookup country: prefix "X1" gives the prefix
                    // message with "X1". Without a prefix, a lookupCountry gives the message with
                    // its country name from CountryUtils.
                    if (field.getPrefix() != null) {
                        $composer.a0(-594063871);
                        int i = R.string.bank_account_error_prefix;
                        Object[] objArr = {field.getPrefix()};

                        String resolved = ff6.b(i, objArr, $composer);
                        stringResource2 = resolved;
                        $composer.p(false);
                    } else if (lookupCountry != null) {
                        $composer.a0(-594060774);
                        stringResource2 = ff6.b(R.string.bank_account_error_country, new Object[]{CountryUtils.INSTANCE.getCountryName(lookupCountry)}, $composer);
                        $composer.p(false);
                    } else {
                        $composer.a0(-594057336);
                        $composer.p(false);
                    }
                    $composer.p(false);
                    break;
                case 4:
                    $composer.a0(-594055122);
                    // Text depends on which limits exist. Min 22 and max 22 gives the exact
                    // message with 22. Min 8 and max 11 gives the range message. Only min 8 with a
                    // 5-character value gives too short. Only max 11 with 12 characters gives too
                    // long. Anything else keeps the generic text.
                    if (minLength != null && minLength.equals(maxLength)) {
                        $composer.a0(-594053986);
                        stringResource2 = ff6.b(R.string.bank_account_error_length_exact, new Object[]{minLength}, $composer);
                        $composer.p(false);
                    } else if (minLength != null && maxLength != null) {
                        $composer.a0(-594050653);
                        stringResource2 = ff6.b(R.string.bank_account_error_length_range, new Object[]{minLength, maxLength}, $composer);
                        $composer.p(false);
                    } else if (minLength != null && value.length() < minLength.intValue()) {
                        $composer.a0(-594046954);
                        stringResource2 = ff6.c($composer, R.string.bank_account_error_too_short);
                        $composer.p(false);
                    } else if (maxLength != null && value.length() > maxLength.intValue()) {
                        $composer.a0(-594043659);
                        stringResource2 = ff6.c($composer, R.string.bank_account_error_too_long);
                        $composer.p(false);
                    } else {
                        $composer.a0(-594041368);
                        $composer.p(false);
                    }
                    $composer.p(false);
                    break;
                case 5:
                    $composer.a0(-594039499);
                    stringResource2 = ff6.c($composer, R.string.bank_account_error_checksum);
                    $composer.p(false);
                    break;
                default:
                    $composer.a0(-594034776);
                    $composer.p(false);
                    break;
            }
        }
        $composer.p(false);
        return stringResource2;
    }

    /**
     * Maps each BankAccountProblem ordinal to case number 1 to 5 for problemText. Each assignment
     * is guarded, so a constant missing at run time leaves 0, which falls to the default case.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[BankAccountProblem.values().length];
            try {
                mapping[BankAccountProblem.REQUIRED.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BankAccountProblem.CHARSET.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BankAccountProblem.COUNTRY_MISMATCH.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BankAccountProblem.LENGTH.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BankAccountProblem.CHECKSUM.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}

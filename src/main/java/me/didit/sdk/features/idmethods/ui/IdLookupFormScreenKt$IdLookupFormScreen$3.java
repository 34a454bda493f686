/*
 * Draws the body of the ID lookup step: a heading whose text depends on needsSelfie, the country
 * row, one input per lookup field in list order, and a closing note about encryption and consent.
 * Every input comes from IdLookupFormScreen, including two l43 holders shared with it: one for the
 * field error map and one for the submitted flag. Each field's change callback forwards the new
 * text through onValueChange and then calls IdLookupFormScreenKt.revalidate, which rewrites errors
 * only once the flag is set. Text fields also get an IME action that either submits through
 * handleSubmit or moves focus on.
 */
package me.didit.sdk.features.idmethods.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import me.didit.sdk.R;
import me.didit.sdk.core.utils.ExternalBrowserKt;
import me.didit.sdk.features.idmethods.FieldValidationError;
import me.didit.sdk.features.idmethods.IdLookupFieldCopy;
import me.didit.sdk.models.session.LookupFieldFormat;
import me.didit.sdk.models.session.LookupRequestField;
import me.didit.sdk.ui.components.LabeledFieldKt;
import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.flow.FlowFlagsKt;
import me.didit.sdk.ui.screens.StartKYCScreenKt;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.am4;
import unnamed.c15;
import unnamed.ew2;
import unnamed.ff6;
import unnamed.gu1;
import unnamed.io0;
import unnamed.j83;
import unnamed.jo0;
import unnamed.l43;
import unnamed.mk0;
import unnamed.oj0;
import unnamed.ou1;
import unnamed.qo0;
import unnamed.se3;
import unnamed.st0;
import unnamed.uu1;

final class IdLookupFormScreenKt$IdLookupFormScreen$3 implements Function3 {
    final boolean needsSelfie;
    final IdMethodCountryRow countryRow;
    final List<LookupRequestField> fields;
    final String consent;
    final Context context;
    final Map<String, String> values;
    final String countryCode;
    final Function2 onValueChange;
    /**
     * Receives onContinue from IdLookupFormScreen, the same callback as the Continue action, so
     * the IME action on the last text field takes that path rather than the raw handleSubmit
     * parameter.
     */
    final Function0 handleSubmit;
    final gu1 focusManager;
    /**
     * Read through IdLookupFormScreenKt.readErrors as a map from field key to
     * FieldValidationError; a field without an entry shows no error message.
     */
    final l43 errorsDelegate;
    final l43 submittedDelegate;

    public IdLookupFormScreenKt$IdLookupFormScreen$3(boolean needsSelfie, IdMethodCountryRow countryRow,
            List<LookupRequestField> fields, String consent, Context context, Map<String, String> values,
            String countryCode, Function2 onValueChange, Function0 handleSubmit, gu1 focusManager,
            l43 errorsDelegate, l43 submittedDelegate) {
        this.needsSelfie = needsSelfie;
        this.countryRow = countryRow;
        this.fields = fields;
        this.consent = consent;
        this.context = context;
        this.values = values;
        this.countryCode = countryCode;
        this.onValueChange = onValueChange;
        this.handleSubmit = handleSubmit;
        this.focusManager = focusManager;
        this.errorsDelegate = errorsDelegate;
        this.submittedDelegate = submittedDelegate;
    }

    public static c15 openPrivacyPolicy(Context context, String url) {
        return openPrivacyLink(context, url);
    }

    /**
     * Hands the URL to ExternalBrowserKt.openInBrowser with the fixed source label "IdLookup" and
     * returns c15.a so it can serve as a function result; openPrivacyPolicy only forwards to it.
     */
    static final c15 openPrivacyLink(Context context, String url) {
        ExternalBrowserKt.openInBrowser(context, url, "IdLookup");
        return c15.a;
    }

    // The last field submits the form, any other moves focus on to the next field.
    private static final c15 advanceOrMoveFocus(int i, List list, Function0 handleSubmit, gu1 focusManager) {
        if (i == oj0.h(list)) {
            handleSubmit.invoke();
        } else {
            ((ou1) focusManager).g(6);
        }
        return c15.a;
    }

    public final void invoke(mk0 scope, jo0 composer, int i) {
        scope.getClass();
        // Skipping is considered only when the 16 flag of i is set and the 1 flag is clear, e.g. i
        // = 16 qualifies but i = 17 or 0 does not; even then the content is drawn unless
        // composerImpl.D() is true, in which case composerImpl.U() runs instead.
        if ((i & 17) == 16) {
            qo0 composerImpl = (qo0) composer;
            if (composerImpl.D()) {
                composerImpl.U();
                return;
            }
        }
        ProblemScreenKt.StepHead(ff6.c(composer, R.string.idm_lookup_title),
                ff6.c(composer, this.needsSelfie ? R.string.idm_lookup_body_selfie : R.string.idm_lookup_body),
                (unnamed.Composer) composer, 0);
        IdMethodComponentsKt.MethodCountryRow(this.countryRow, (unnamed.ComposerApi) composer, 0);
        // Running index of the current field, used for the IME choice and the focus lambda; it
        // advances through nextIndex at the end of each iteration.
        int kKey = 0;
        qo0 composerImpl2 = (qo0) composer;
        composerImpl2.a0(1110889251);
        for (LookupRequestField field : this.fields) {
            int nextIndex = kKey + 1;
            // The index can turn negative only after an int overflow; then oj0.o() runs and
            // throwing null raises a NullPointerException.
            if (kKey < 0) {
                oj0.o();
                throw null;
            }
            String text = this.values.get(field.getKey());
            if (text == null) {
                text = "";
            }
            IdLookupFieldCopy fieldCopy = IdLookupFieldCopy.INSTANCE;
            Context ctx = this.context;
            String countryCode = this.countryCode;
            String label = fieldCopy.label(ctx, field, countryCode);
            String hint = fieldCopy.hint(ctx, field, countryCode);
            // The country-specific hint wins, and formatHint is consulted only when it returns
            // null.
            if (hint == null) {
                hint = fieldCopy.formatHint(ctx, field);
            }
            FieldValidationError fieldValidationError = IdLookupFormScreenKt.readErrors(this.errorsDelegate).get(field.getKey());
            String errorMessage = fieldValidationError == null ? null : fieldCopy.errorMessage(ctx, fieldValidationError);
            Function2 valueChange = this.onValueChange;
            String fieldKey = field.getKey();
            List list = this.fields;
            Map map = this.values;
            l43 errorsState = this.errorsDelegate;
            l43 submittedState = this.submittedDelegate;
            composerImpl2.a0(-2120614517);
            // Single | makes every check run, so the change lambda is rebuilt when the callback,
            // field, field list or values map reports a change, or when nothing was stored yet.
            // fieldKey, errorsState and submittedState are captured but are not among the checks.
            boolean invalidated = composerImpl2.f(valueChange) | composerImpl2.h(field) | composerImpl2.h(list) | composerImpl2.h(map);
            Object cached = composerImpl2.O();
            if (invalidated || cached == io0.a) {
                // Validation gets a map built by ew2.k from this.values and the new key and value,
                // so it sees the typed text without relying on onValueChange having already
                // updated this.values.
                cached = (Function1) input -> {
                    String value = (String) input;
                    // A null value throws NullPointerException here, before onValueChange is
                    // called.
                    value.getClass();
                    valueChange.invoke(fieldKey, value);
                    IdLookupFormScreenKt.revalidate(list, submittedState, errorsState, ew2.k(map, new se3(fieldKey, value)));
                    return c15.a;
                };
                composerImpl2.k0(cached);
            }
            Function1 onFieldChange = (Function1) cached;
            composerImpl2.p(false);
            // Choice fields are tested first, so a field for which both checks return true is
            // drawn as a ChoiceField.
            if (fieldCopy.isChoiceField(field)) {
                composerImpl2.a0(-2120607665);
                Iterable<String> options = field.getOptions();
                List<se3> optionsList = new ArrayList<>(oj0.e(options));
                // Each option keeps its raw value as the first element and gets its display text
                // from optionLabel, in option order; options A and B give two entries, A then B.
                for (String option : options) {
                    String label2 = IdLookupFieldCopy.INSTANCE.optionLabel(this.context, field, option);
                    optionsList.add(new se3(option, label2));
                }
                LabeledFieldKt.ChoiceField(label, text, optionsList, onFieldChange, errorMessage, null, hint, composer, 0, 32);
                composerImpl2.p(false);
            } else if (fieldCopy.isDateField(field)) {
                composerImpl2.a0(-2120598911);
                LabeledFieldKt.IsoDateField(label, text, onFieldChange, errorMessage, null, hint, composer, 0, 16);
                composerImpl2.p(false);
            } else {
                composerImpl2.a0(-2120595546);
                String example = fieldCopy.example(field, this.countryCode);
                LookupFieldFormat format = field.getFormat();
                // Keyboard type 3 applies only when the field has a format with digitsOnly set; a
                // null format or digitsOnly false gives 1.
                int keyboardType = format != null && format.getDigitsOnly() ? 3 : 1;
                // The last position in the full field list gets 7 and every other position gets 6;
                // with three fields, index 2 gets 7. Choice and date fields count in that list, so
                // a form ending in one of them gives no text field the value 7.
                int imeAction = kKey == list.size() - 1 ? 7 : 6;
                Function0 actionCallback = this.handleSubmit;
                gu1 focusHandle = this.focusManager;
                composerImpl2.a0(-2120579227);
                // The IME lambda is rebuilt when the index, field list, submit callback or focus
                // handle reports a change, or when nothing was stored yet.
                boolean focusChanged = composerImpl2.d(kKey) | composerImpl2.h(list) | composerImpl2.f(actionCallback) | composerImpl2.h(focusHandle);
                Object localCached = composerImpl2.O();
                if (focusChanged || localCached == io0.a) {
                    // kKey is reassigned each iteration, so it is copied into an effectively final
                    // local for the lambda to capture.
                    int fieldIndex = kKey;
                    localCached = (Function0) () -> advanceOrMoveFocus(fieldIndex, list, actionCallback, focusHandle);
                    composerImpl2.k0(localCached);
                }
                Function0 onImeAction = (Function0) localCached;
                composerImpl2.p(false);
                LabeledFieldKt.LabeledField_hM6hS2M(label, text, onFieldChange, null, errorMessage, null, hint, example, false, keyboardType, 0, imeAction, onImeAction, null, null, null, null, null, composer, 0, 0, 255272);
                composerImpl2.p(false);
            }
            kKey = nextIndex;
        }
        composerImpl2.p(false);
        String sentEncrypted = ff6.c(composer, R.string.idm_lookup_sent_encrypted);
        composerImpl2.a0(1110944210);
        // Without consent the note is just idm_lookup_sent_encrypted; with consent, the note
        // becomes the result of j83.B on that text, a space and id_methods_lookup_consent
        // formatted with the consent string.
        String consentPrompted = this.consent == null
                ? null
                : j83.B(sentEncrypted, " ", ff6.b(R.string.id_methods_lookup_consent,
                        new Object[]{this.consent}, composer));
        composerImpl2.p(false);
        if (consentPrompted != null) {
            sentEncrypted = consentPrompted;
        }
        String privacy = ThemeManager.INSTANCE.getPrivacyPolicyUrl();
        // A null URL, or one for which am4.G returns true, counts as absent and leads to the plain
        // StepNote branch below.
        String privacyUrl = (privacy == null || am4.G(privacy)) ? null : privacy;
        if (privacyUrl != null) {
            composerImpl2.a0(79744463);
            String appName = FlowFlagsKt.getFlowAppName();
            composerImpl2.a0(1110953718);
            boolean openChanged = composerImpl2.h(this.context) | composerImpl2.f(privacyUrl);
            Object openCached = composerImpl2.O();
            if (openChanged || openCached == io0.a) {
                openCached = new TaggedThunk(this.context, privacyUrl, (byte) 0);
                composerImpl2.k0(openCached);
            }
            Function0 onPrivacyClick = (Function0) openCached;
            Object noteCached = st0.i(1110956257, composerImpl2, false);
            // The uu1 instance is created once and then reused, and its real field is what
            // PrivacyNote receives.
            if (noteCached == io0.a) {
                noteCached = new uu1();
                composerImpl2.k0(noteCached);
            }
            uu1 noteState = (uu1) noteCached;
            composerImpl2.p(false);
            StartKYCScreenKt.PrivacyNote(appName, onPrivacyClick, noteState.real, sentEncrypted, R.drawable.ic_vf_lock, composer, 384, 0);
            composerImpl2.p(false);
        } else {
            composerImpl2.a0(80043923);
            ProblemScreenKt.StepNote(sentEncrypted, R.drawable.ic_vf_lock, null, false, (unnamed.Composer) composer, 0, 12);
            composerImpl2.p(false);
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((mk0) o, (jo0) o1, ((Number) o2).intValue());
        return c15.a;
    }
}

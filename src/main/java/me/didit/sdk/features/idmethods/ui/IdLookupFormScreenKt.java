/*
 * Builds the ID lookup step screen and keeps its validation state. IdLookupFormScreen resolves
 * defaulted parameters, keeps two l43 holders for the field error map and a submitted flag, builds
 * the Continue action and an optional use-another-method action, and hands a header lambda plus
 * the IdLookupFormScreenKt$IdLookupFormScreen$3 body to StepScreen. The body and the Continue path
 * share those holders: validateAndContinue sets the flag and stores errors, and revalidate, called
 * from the body on each field edit, refreshes errors only after that.
 */
package me.didit.sdk.features.idmethods.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import me.didit.sdk.R;
import me.didit.sdk.features.idmethods.FieldValidationError;
import me.didit.sdk.features.idmethods.IdLookupValidators;
import me.didit.sdk.models.session.LookupRequestField;
import me.didit.sdk.ui.components.FeatureStepsHeaderKt;
import me.didit.sdk.ui.components.ProblemAction;
import me.didit.sdk.ui.components.ProblemActionStyle;
import me.didit.sdk.ui.components.ProblemScreenKt;

import unnamed.MultiCaptureLambda;
import unnamed.am;
import unnamed.c15;
import unnamed.ff6;
import unnamed.fp0;
import unnamed.gu1;
import unnamed.hf2;
import unnamed.io0;
import unnamed.jo0;
import unnamed.l43;
import unnamed.lg1;
import unnamed.nh6;
import unnamed.qo0;
import unnamed.st0;
import unnamed.su3;
import unnamed.ve6;
import unnamed.w96;

/**
 * Lookup form for an ID method. Renders one input per requested field (choice, ISO date or
 * text field, digits-only where the field's format asks for it). Validation runs on Continue
 * and revalidates on each change once the form has been submitted.
 */
public final class IdLookupFormScreenKt {
    /**
     * fields, values, onValueChange and handleSubmit must be non-null, because calling getClass()
     * on null throws NullPointerException below; consent, onClose and onUseAnotherMethod may be
     * null and are checked. Bits 1024, 2048 and 4096 of i3 replace selfie, countryCode and
     * countryRow with false, null and null.
     */
    public static final void IdLookupFormScreen(final List<LookupRequestField> fields,
            final Map<String, String> values, final String consent, final boolean loading,
            final int featureIndex, final int totalFeatures, final Function0 onClose,
            final Function2 onValueChange, final Function0 handleSubmit,
            final Function0 onUseAnotherMethod, boolean selfie, String countryCode, IdMethodCountryRow countryRow, jo0 composer, final int i,
            final int i2, final int i3) {
        int mask2 = i;
        int mask3 = i2;
        fields.getClass();
        values.getClass();
        onValueChange.getClass();
        handleSubmit.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-1556706650);
        // Each parameter owns a three-bit slot in mask2 (ten slots) or mask3 (three slots). A
        // defaulted parameter gets 6, a slot the caller left at 0 gets 4 or 2 from the composer
        // check, and a non-zero caller slot is kept. For example, with i = 0 and i3 = 0, a true
        // composerImpl.h(fields) leaves the fields slot at 4.
        if ((i3 & 1) != 0) {
            mask2 = i | 6;
        } else if ((i & 6) == 0) {
            mask2 = (composerImpl.h(fields) ? 4 : 2) | i;
        }
        if ((i3 & 2) != 0) {
            mask2 |= 48;
        } else if ((i & 48) == 0) {
            mask2 |= composerImpl.h(values) ? 32 : 16;
        }
        if ((i3 & 4) != 0) {
            mask2 |= 384;
        } else if ((i & 384) == 0) {
            mask2 |= composerImpl.f(consent) ? 256 : 128;
        }
        if ((i3 & 8) != 0) {
            mask2 |= 3072;
        } else if ((i & 3072) == 0) {
            mask2 |= composerImpl.g(loading) ? 2048 : 1024;
        }
        if ((i3 & 16) != 0) {
            mask2 |= 24576;
        } else if ((i & 24576) == 0) {
            mask2 |= composerImpl.d(featureIndex) ? 16384 : 8192;
        }
        if ((i3 & 32) != 0) {
            mask2 |= 196608;
        } else if ((i & 196608) == 0) {
            mask2 |= composerImpl.d(totalFeatures) ? 131072 : 65536;
        }
        if ((i3 & 64) != 0) {
            mask2 |= 1572864;
        } else if ((i & 1572864) == 0) {
            mask2 |= composerImpl.h(onClose) ? 1048576 : 524288;
        }
        if ((i3 & 128) != 0) {
            mask2 |= 12582912;
        } else if ((i & 12582912) == 0) {
            mask2 |= composerImpl.h(onValueChange) ? 8388608 : 4194304;
        }
        if ((i3 & 256) != 0) {
            mask2 |= 100663296;
        } else if ((i & 100663296) == 0) {
            mask2 |= composerImpl.h(handleSubmit) ? 67108864 : 33554432;
        }
        if ((i3 & 512) != 0) {
            mask2 |= 805306368;
        } else if ((i & 805306368) == 0) {
            mask2 |= composerImpl.h(onUseAnotherMethod) ? 536870912 : 268435456;
        }
        if ((i3 & 1024) != 0) {
            mask3 = i2 | 6;
        } else if ((i2 & 6) == 0) {
            mask3 = i2 | (composerImpl.g(selfie) ? 4 : 2);
        }
        if ((i3 & 2048) != 0) {
            mask3 |= 48;
        } else if ((i2 & 48) == 0) {
            mask3 |= composerImpl.f(countryCode) ? 32 : 16;
        }
        if ((i3 & 4096) != 0) {
            mask3 |= 384;
        } else if ((i2 & 384) == 0) {
            mask3 |= composerImpl.f(countryRow) ? 256 : 128;
        }
        String resolvedCode;
        IdMethodCountryRow resolvedRow;
        // Work is skipped only when every slot in both masks has its 2 bit set, the lowest bit of
        // each mask is clear, and composerImpl.D() is true. A single slot of 4, as when a check
        // above returned true, clears that bit and forces a full pass.
        if ((mask2 & 306783379) != 306783378 || (mask3 & 147) != 146 || !composerImpl.D()) {
            boolean requiresSelfie = (i3 & 1024) != 0 ? false : selfie;
            String code = (i3 & 2048) != 0 ? null : countryCode;
            IdMethodCountryRow location = (i3 & 4096) != 0 ? null : countryRow;
            // The Android Context comes from Compose's LocalContext and is handed to the body for
            // field labels and the privacy link thunk.
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.getLocalContext());
            gu1 focusManager = gu1.of(composerImpl.j(fp0.i));
            composerImpl.a0(-650099217);
            Object errors = composerImpl.O();
            nh6 emptyCache = io0.a;
            // Both holders are created on the first pass and reused afterwards, so errors and the
            // submitted flag persist across passes; the flag starts false, and the errors holder
            // is created by ve6.c from lg1.a.
            if (errors == emptyCache) {
                errors = ve6.c(lg1.a);
                composerImpl.k0(errors);
            }
            l43 errorsState = (l43) errors;
            Object submitted = st0.i(-650096185, composerImpl, false);
            if (submitted == emptyCache) {
                submitted = ve6.c(Boolean.FALSE);
                composerImpl.k0(submitted);
            }
            l43 submittedState = (l43) submitted;
            composerImpl.p(false);
            composerImpl.a0(-650089115);
            // Continue's handler is rebuilt when the loading slot equals 2048, when handleSubmit's
            // slot equals 67108864, or when fields or values report a change; single | keeps every
            // check running. For example, a true composerImpl.g(loading) puts 2048 in that slot.
            boolean invalid = (mask2 & 7168) == 2048 | composerImpl.h(fields) | composerImpl.h(values) | ((mask2 & 234881024) == 67108864);
            Object continueCache = composerImpl.O();
            if (invalid || continueCache == emptyCache) {
                continueCache = new MultiCaptureLambda(loading, fields, values, handleSubmit, submittedState, errorsState);
                composerImpl.k0(continueCache);
            }
            Function0 onContinue = (Function0) continueCache;
            composerImpl.p(false);
            // While loading, Continue gets loading true and enabled false, and the alternative
            // action is disabled through the same primaryEnabled value.
            boolean primaryEnabled = !loading;
            ProblemAction continueAction = new ProblemAction(ff6.c(composerImpl, R.string.common_continue),
                    ProblemActionStyle.PRIMARY, loading, primaryEnabled, null, onContinue);
            composerImpl.a0(-650063089);
            // Without onUseAnotherMethod this entry is null and is passed to am.t as null beside
            // Continue.
            ProblemAction useAnotherAction = onUseAnotherMethod == null ? null : new ProblemAction(ff6.c(composerImpl, R.string.id_methods_use_another_method), ProblemActionStyle.GHOST, false, primaryEnabled, null, onUseAnotherMethod);
            composerImpl.p(false);
            List<ProblemAction> actions = am.t(new ProblemAction[]{continueAction, useAnotherAction});
            ProblemScreenKt.StepScreen(hf2.c(1717521547, new Function2() {
                public final void invoke(jo0 composer, int i5) {
                    if ((i5 & 3) == 2) {
                        qo0 innerComposer = (qo0) composer;
                        if (innerComposer.D()) {
                            innerComposer.U();
                            return;
                        }
                    }
                    // The header receives featureIndex + 1, so index 0 is passed as 1 alongside
                    // totalFeatures; absent callbacks are passed as null rather than as wrapping
                    // references.
                    FeatureStepsHeaderKt.FeatureStepsHeader(featureIndex + 1, totalFeatures, onUseAnotherMethod == null ? null : onUseAnotherMethod::invoke, onClose == null ? null : onClose::invoke, null, (unnamed.UiComposer) composer, 0, 16);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((jo0) obj, ((Number) obj2).intValue());
                    return c15.a;
                }
            }, composerImpl), actions, null, null, true, hf2.c(-830077664, new IdLookupFormScreenKt$IdLookupFormScreen$3(requiresSelfie, location, fields, consent, context, values, code, onValueChange, onContinue, focusManager, errorsState, submittedState), composerImpl), (unnamed.Composer) composerImpl, 221190, 12);
            // selfie is overwritten with the resolved value, so the restart lambda below calls
            // back with what this pass used.
            selfie = requiresSelfie;
            resolvedCode = code;
            resolvedRow = location;
        } else {
            // When skipped, defaults are not re-resolved, and the raw countryCode and countryRow
            // pass through to the restart lambda.
            composerImpl.U();
            resolvedCode = countryCode;
            resolvedRow = countryRow;
        }
        su3 scope = composerImpl.t();
        // If composerImpl.t() returns a scope, its d field gets a lambda that calls
        // IdLookupFormScreen again with the same arguments, with i passed through w96.c after
        // setting its 1 bit, i2 passed through w96.c, and i3 unchanged.
        if (scope != null) {
            // selfie is reassigned above, so it is copied into a final local for the anonymous
            // class to capture.
            final boolean finalSelfie = selfie;
            scope.d = new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    IdLookupFormScreenKt.IdLookupFormScreen(fields, values, consent, loading, featureIndex, totalFeatures, onClose, onValueChange, handleSubmit, onUseAnotherMethod, finalSelfie, resolvedCode, resolvedRow, (jo0) obj, w96.c(i | 1), w96.c(i2), i3);
                    return c15.a;
                }
            };
        }
    }

    static final Map<String, FieldValidationError> readErrors(l43 errors) {
        return (Map) errors.getValue();
    }

    private static final void writeErrors(l43 errors, Map<String, FieldValidationError> next) {
        errors.setValue(next);
    }

    /**
     * Unboxes the flag; a null value in the holder would throw NullPointerException.
     */
    private static final boolean readSubmitted(l43 doc) {
        return ((Boolean) doc.getValue()).booleanValue();
    }

    private static final void writeSubmitted(l43 doc, boolean value) {
        doc.setValue(Boolean.valueOf(value));
    }

    // Ignored while loading; otherwise marks the form as submitted, stores the errors and submits when valid.
    private static final c15 validateAndContinue(boolean loading, List fields, Map values, Function0 handleSubmit, l43 submitted, l43 errorsDelegate) {
        if (!loading) {
            Map<String, FieldValidationError> validationErrors = IdLookupValidators.INSTANCE.validateLookupForm(fields, values);
            // The flag is set even when validation passes, and before handleSubmit runs, so any
            // later edit triggers revalidate. For example, two fields with one failing give a
            // one-entry map: the errors are stored and handleSubmit is not called.
            writeSubmitted(submitted, true);
            writeErrors(errorsDelegate, validationErrors);
            if (validationErrors.isEmpty()) {
                handleSubmit.invoke();
            }
        }
        return c15.a;
    }

    /**
     * Public entry that only forwards to validateAndContinue with the same arguments.
     */
    public static c15 continueClicked(boolean loading, List fields, Map values, Function0 handleSubmit, l43 submitted, l43 errors) {
        return validateAndContinue(loading, fields, values, handleSubmit, submitted, errors);
    }

    // Errors are only refreshed once the form has been submitted.
    static final void revalidate(List<LookupRequestField> fields, l43 submitted, l43 errors, Map<String, String> nextValues) {
        if (readSubmitted(submitted)) {
            // Validates nextValues rather than any stored values, and replaces the whole errors
            // map with the new result.
            writeErrors(errors, IdLookupValidators.INSTANCE.validateLookupForm(fields, nextValues));
        }
    }
}

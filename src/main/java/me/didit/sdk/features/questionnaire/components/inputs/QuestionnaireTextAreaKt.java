/*
 * Renders a multi-line text input for a questionnaire question: a rounded box with the surface2
 * background and a 2.0f border, wrapping a basic text field bound to text and onTextChange. The
 * border switches to a fixed color while isError is true. A decoration lambda draws a placeholder
 * behind the field while text is empty, taken from the question or from a string resource.
 * defaultsChanged marks parameters left at their defaults, and the only value substituted here is
 * false for isError. textAreaRestart re-runs the composable with the same arguments.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.layout.d;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import me.didit.sdk.R;
import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.bg2;
import unnamed.bm4;
import unnamed.c15;
import unnamed.df6;
import unnamed.do0;
import unnamed.e62;
import unnamed.ff6;
import unnamed.fw;
import unnamed.fz;
import unnamed.hf2;
import unnamed.ii6;
import unnamed.ix2;
import unnamed.jn0;
import unnamed.jo0;
import unnamed.k04;
import unnamed.l04;
import unnamed.lv4;
import unnamed.nb6;
import unnamed.ph3;
import unnamed.qo0;
import unnamed.qu4;
import unnamed.st0;
import unnamed.su3;
import unnamed.ue;
import unnamed.w13;
import unnamed.w96;
import unnamed.ws3;
import unnamed.xe6;
import unnamed.yh4;
import unnamed.z13;

public final class QuestionnaireTextAreaKt {
    /**
     * question, text and onTextChange must be non-null, because getClass() throws on null. Bits 1,
     * 2, 4 and 8 of defaultsChanged (question, text, onTextChange, isError) force that parameter's
     * slot to 6, 48, 384 or 3072 without consulting the composer.
     */
    public static final void QuestionnaireTextArea(final QuestionnaireQuestion question, final String text, Function1 onTextChange, boolean isError, jo0 composer, int changed, int defaultsChanged) {
        question.getClass();
        text.getClass();
        onTextChange.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-1058268106);
        int changed2;
        if ((defaultsChanged & 1) != 0) {
            changed2 = changed | 6;
        } else if ((changed & 6) == 0) {
            changed2 = (composerImpl.h(question) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((defaultsChanged & 2) != 0) {
            changed2 |= 48;
        } else if ((changed & 48) == 0) {
            changed2 |= composerImpl.f(text) ? 32 : 16;
        }
        if ((defaultsChanged & 4) != 0) {
            changed2 |= 384;
        } else if ((changed & 384) == 0) {
            changed2 |= composerImpl.h(onTextChange) ? 256 : 128;
        }
        // Saved so the default for isError is applied later, and only on the path that builds
        // content.
        int errorDefault = defaultsChanged & 8;
        if (errorDefault != 0) {
            changed2 |= 3072;
        } else if ((changed & 3072) == 0) {
            changed2 |= composerImpl.g(isError) ? 2048 : 1024;
        }
        // 1171 selects bit 0 and the lower flag bit of the four slots. Equality with 1170,
        // together with a true D(), lets U() stand in for the body. A defaulted slot such as 3072
        // has that lower bit set, so it never blocks skipping on its own.
        if ((changed2 & 1171) == 1170 && composerImpl.D()) {
            composerImpl.U();
        } else {
            // isError becomes false only here. The restart helper passes the caller's isError and
            // defaultsChanged again, so the default is reapplied on every run.
            if (errorDefault != 0) {
                isError = false;
            }
            ThemeManager themeManager = ThemeManager.INSTANCE;
            k04 shape = l04.b(themeManager.getRadiusButton_D9Ej5fM());
            // Red border while in the error state
            long qaColorAccent = isError ? xe6.c(4293870660L) : themeManager.getSurface2_0d7_KjU();
            w13 composeDefaults = w13.a;
            // The background and the border use the same rounded shape. d.b is given 100.0f here
            // for the outer box and 80.0f later for the field.
            z13 bordered = nb6.a(androidx.compose.foundation.a.b(d.b(d.e(composeDefaults, 1.0f), 100.0f, 1), themeManager.getSurface2_0d7_KjU(), shape), 2.0f, qaColorAccent, shape);
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            z13 padded = androidx.compose.foundation.layout.a.j(bordered, diditDimensions.getSpacingMD_D9Ej5fM(), diditDimensions.getSpacingMD_D9Ej5fM());
            ix2 boxPolicy = fz.d(e62.b, false);
            int compositeKeyHash = df6.c(composerImpl);
            ph3 localMap = composerImpl.l();
            z13 materialized = bm4.d(composerImpl, padded);
            Function0 factory = do0.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            ii6.b(composerImpl, do0.f, boxPolicy);
            ii6.b(composerImpl, do0.e, localMap);
            ue keyHashSetter = do0.g;
            if (composerImpl.S || !bg2.a(composerImpl.O(), Integer.valueOf(compositeKeyHash))) {
                st0.x(compositeKeyHash, composerImpl, compositeKeyHash, keyHashSetter);
            }
            ii6.b(composerImpl, do0.d, materialized);
            z13 fieldModifier = d.b(d.e(composeDefaults, 1.0f), 80.0f, 1);
            lv4 fieldStyle = lv4.a(FlowType.INSTANCE.getLede(), themeManager.getPillText_0d7_KjU(), 0L, null, null, null, 0L, 0L, null, 0, 16777214);
            // The cursor uses pillText, the same color as the typed text.
            yh4 cursorBrush = new yh4(themeManager.getPillText_0d7_KjU());
            jn0 decoration = hf2.c(492229497, new Function3() {
                public final void invoke(Function2 innerTextField, jo0 composer2, int changed3) {
                    innerTextField.getClass();
                    // innerTextField occupies the slot masked by 6. (changed3 & 19) == 18 needs
                    // bits 1 and 4 set and bit 0 clear before D() is consulted.
                    if ((changed3 & 6) == 0) {
                        changed3 |= ((qo0) composer2).h(innerTextField) ? 4 : 2;
                    }
                    if ((changed3 & 19) == 18) {
                        qo0 composerImpl2 = (qo0) composer2;
                        if (composerImpl2.D()) {
                            composerImpl2.U();
                            return;
                        }
                    }
                    qo0 composerImpl3 = (qo0) composer2;
                    composerImpl3.a0(1099762711);
                    // Placeholder while the field is empty
                    if (text.length() == 0) {
                        String placeholder = question.getPlaceholder();
                        // A blank placeholder counts as missing. For example, a null or
                        // zero-length question placeholder both fall back to the
                        // questionnaire_placeholder_long_answer resource.
                        if (placeholder == null || placeholder.length() <= 0) {
                            placeholder = null;
                        }
                        // This inner call and its p(false) bracket the resource lookup.
                        composerImpl3.a0(1099768298);
                        String shownText = placeholder == null ? ff6.c(composerImpl3, R.string.questionnaire_placeholder_long_answer) : placeholder;
                        composerImpl3.p(false);
                        lv4 lede = FlowType.INSTANCE.getLede();
                        qu4.b(shownText, null, ThemeManager.INSTANCE.getPlaceholder_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, lede, composerImpl3, 0, 0, 65530);
                    }
                    composerImpl3.p(false);
                    // The field is invoked after the placeholder inside the same decoration, and
                    // receives only its own slot, changed3 & 14.
                    innerTextField.invoke(composerImpl3, Integer.valueOf(changed3 & 14));
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((Function2) obj, (jo0) obj2, ((Number) obj3).intValue());
                    return c15.a;
                }
            }, composerImpl);
            // Shifting by 3 moves the text flags 16/32 to 2/4 (mask 14) and the onTextChange flags
            // 128/256 to 16/32 (mask 112), which are the first two slots of fw.b.
            int shifted = changed2 >> 3;
            fw.b(text, onTextChange, fieldModifier, false, fieldStyle, null, null, false, 0, 0, null, null, null, cursorBrush, decoration, composerImpl, (shifted & 14) | 384 | (shifted & 112), 196608, 16344);
            composerImpl.p(true);
        }
        su3 su3Var = composerImpl.t();
        if (su3Var != null) {
            // ws3 keeps every argument along with the original changed and defaultsChanged for a
            // later re-run.
            su3Var.d = new ws3(question, text, onTextChange, isError, changed, defaultsChanged, (byte) 0);
        }
    }

    /**
     * Re-runs the composable with bit 0 of the original mask set and passed through w96.c.
     * defaultsChanged is passed through unchanged, and the trailing int is ignored.
     */
    private static final c15 QuestionnaireTextArea$lambda$1(QuestionnaireQuestion question, String text, Function1 onTextChange, boolean isError, int changed, int defaultsChanged, jo0 composer, int ignoredChanged) {
        QuestionnaireTextArea(question, text, onTextChange, isError, composer, w96.c(changed | 1), defaultsChanged);
        return c15.a;
    }

    /**
     * Public forwarder to QuestionnaireTextArea$lambda$1 with unchanged arguments.
     */
    public static c15 textAreaRestart(QuestionnaireQuestion question, String text, Function1 onTextChange, boolean isError, int changed, int defaultsChanged, jo0 composer, int ignoredChanged) {
        return QuestionnaireTextArea$lambda$1(question, text, onTextChange, isError, changed, defaultsChanged, composer, ignoredChanged);
    }
}

/*
 * Renders a single-choice question as a full-width column holding one rounded, clickable card per
 * choice. Each card shows the choice label and a radio ring, and the ring is filled when the
 * choice's value matches selectedValue. A click builds an s83 that holds onChoice and the choice,
 * and selectChoice calls onChoice with the choice's value, so the caller owns the selection and
 * passes it back in on the next run. When the selected choice requires text input, a text field
 * bound to otherText and onOtherTextChange appears under that card. RadioIndicator draws the ring,
 * and the restart helpers re-run either composable with its original arguments.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.d;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import me.didit.sdk.models.session.QuestionnaireChoice;
import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ad3;
import unnamed.ax;
import unnamed.bg2;
import unnamed.bm4;
import unnamed.bx;
import unnamed.c15;
import unnamed.df6;
import unnamed.do0;
import unnamed.e62;
import unnamed.fz;
import unnamed.hf2;
import unnamed.ii6;
import unnamed.io0;
import unnamed.ix2;
import unnamed.jk0;
import unnamed.jo0;
import unnamed.jz0;
import unnamed.k04;
import unnamed.l04;
import unnamed.lk0;
import unnamed.ls4;
import unnamed.lv4;
import unnamed.oj0;
import unnamed.os3;
import unnamed.p04;
import unnamed.ph3;
import unnamed.q04;
import unnamed.qb6;
import unnamed.qo0;
import unnamed.qu4;
import unnamed.ro4;
import unnamed.s83;
import unnamed.st0;
import unnamed.su3;
import unnamed.tg0;
import unnamed.ue;
import unnamed.uj0;
import unnamed.w13;
import unnamed.w96;
import unnamed.z13;

public final class QuestionnaireSingleChoiceKt {
    /**
     * Every argument must be non-null, because getClass() on each one throws for null. changed
     * packs caller flags in one slot per parameter: question is masked by 6, selectedValue by 48,
     * otherText by 384, onChoice by 3072 and onOtherTextChange by 24576. A zero slot means the
     * flags for that parameter are worked out here.
     */
    public static final void QuestionnaireSingleChoice(QuestionnaireQuestion question, String selectedValue, String otherText, Function1 onChoice, Function1 onOtherTextChange, jo0 composer, int changed) {
        question.getClass();
        selectedValue.getClass();
        otherText.getClass();
        onChoice.getClass();
        onOtherTextChange.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-430999804);
        // Example: with changed = 0, changed2 becomes 4 when h(question) is true and 2 when it is
        // false. A caller that already filled this slot keeps its own value.
        int changed2 = (changed & 6) == 0 ? (composerImpl.h(question) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            changed2 |= composerImpl.f(selectedValue) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed2 |= composerImpl.f(otherText) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            changed2 |= composerImpl.h(onChoice) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            changed2 |= composerImpl.h(onOtherTextChange) ? 16384 : 8192;
        }
        // 9363 selects bit 0 and the lower flag bit of each of the five slots. The result equals
        // 9362 only when the slots hold 2, 16, 128, 1024 and 8192 and bit 0 is clear. Then, if D()
        // is also true, U() runs and no content is emitted.
        if ((changed2 & 9363) == 9362 && composerImpl.D()) {
            composerImpl.U();
        } else {
            w13 composeDefaults = w13.a;
            z13 fillWidth = d.e(composeDefaults, 1.0f);
            // The column node opened by e0 below is closed by the p(true) after the loop, and
            // jk0.a builds its measure policy from jz0.c and e62.p.
            lk0 columnPolicy = jk0.a(jz0.c, e62.p, composerImpl, 0);
            int compositeKeyHash = df6.c(composerImpl);
            ph3 localMap = composerImpl.l();
            z13 materialized = bm4.d(composerImpl, fillWidth);
            Function0 factory = do0.b;
            composerImpl.e0();
            // S chooses between k(factory) and n0(). In either case the ii6.b calls that follow
            // write the policy, the locals map and the modifier into the node.
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            ii6.b(composerImpl, do0.f, columnPolicy);
            ii6.b(composerImpl, do0.e, localMap);
            ue keyHashSetter = do0.g;
            // The key hash is written only when S is set or the value returned by O() differs from
            // it, so an unchanged hash causes no write.
            if (composerImpl.S || !bg2.a(composerImpl.O(), Integer.valueOf(compositeKeyHash))) {
                st0.x(compositeKeyHash, composerImpl, compositeKeyHash, keyHashSetter);
            }
            ii6.b(composerImpl, do0.d, materialized);
            Iterable choices = question.getChoices();
            // This call is paired with the p(false) after the loop and brackets however many cards
            // the loop emits, including none.
            composerImpl.a0(113398301);
            // A null choice list leaves the column empty instead of failing.
            if (choices != null) {
                for (final QuestionnaireChoice choice : (Iterable<QuestionnaireChoice>) choices) {
                    // Selection is decided per choice by comparing its value with selectedValue
                    // through bg2.a, not by position in the list.
                    final boolean isSelected = bg2.a(choice.getValue(), selectedValue);
                    z13 choiceWidth = d.e(composeDefaults, 1.0f);
                    DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
                    z13 choicePadding = androidx.compose.foundation.layout.a.k(choiceWidth, 0.0f, diditDimensions.getSpacingXS_D9Ej5fM(), 1);
                    composerImpl.a0(-1317642130);
                    // 7168 masks the onChoice slot and equals 2048 only when h(onChoice) was true
                    // above. A new s83 is built and stored with k0 when that holds, when f(choice)
                    // is true, or when O() returns io0.a. Otherwise the cached handler is reused.
                    boolean invalid = (changed2 & 7168) == 2048 | composerImpl.f(choice);
                    Object onClick = composerImpl.O();
                    if (invalid || onClick == io0.a) {
                        onClick = new s83(onChoice, choice, (byte) 7);
                        composerImpl.k0(onClick);
                    }
                    composerImpl.p(false);
                    // The handler is attached to the padded full-width modifier, so the whole card
                    // responds to a click, not just the ring.
                    z13 clickableModifier = androidx.compose.foundation.a.f(choicePadding, false, null, null, (Function0) onClick, 7);
                    ThemeManager themeManager = ThemeManager.INSTANCE;
                    // The card is a ro4.a surface shaped by l04.b with the button radius and
                    // filled with surface2. Its content lambda captures choice and isSelected from
                    // this iteration.
                    ro4.a(clickableModifier, l04.b(themeManager.getRadiusButton_D9Ej5fM()), themeManager.getSurface2_0d7_KjU(), 0L, 0.0f, null, hf2.c(410932165, new Function2() {
                        public final void invoke(jo0 composer2, int changed3) {
                            // When the low two bits equal 2 and D() is true, U() replaces the row
                            // body.
                            if ((changed3 & 3) == 2) {
                                qo0 composerImpl2 = (qo0) composer2;
                                if (composerImpl2.D()) {
                                    composerImpl2.U();
                                    return;
                                }
                            }
                            DiditDimensions diditDimensions2 = DiditDimensions.INSTANCE;
                            float spacingMD_D9Ej5fM = diditDimensions2.getSpacingMD_D9Ej5fM();
                            w13 rowDefaults = w13.a;
                            z13 rowPadding = androidx.compose.foundation.layout.a.i(rowDefaults, spacingMD_D9Ej5fM);
                            ax verticalAlignment = e62.m;
                            // The row passes e62.m as its vertical alignment, and its node follows
                            // the same open, write and close order as the outer column.
                            q04 rowPolicy = p04.a(jz0.a, verticalAlignment, composer2, 48);
                            int compositeKeyHash2 = df6.c(composer2);
                            qo0 composerImpl3 = (qo0) composer2;
                            ph3 localMap2 = composerImpl3.l();
                            z13 materialized2 = bm4.d(composer2, rowPadding);
                            Function0 factory2 = do0.b;
                            composerImpl3.e0();
                            if (composerImpl3.S) {
                                composerImpl3.k(factory2);
                            } else {
                                composerImpl3.n0();
                            }
                            ii6.b(composer2, do0.f, rowPolicy);
                            ii6.b(composer2, do0.e, localMap2);
                            ue keyHashSetter2 = do0.g;
                            if (composerImpl3.S || !bg2.a(composerImpl3.O(), Integer.valueOf(compositeKeyHash2))) {
                                st0.x(compositeKeyHash2, composerImpl3, compositeKeyHash2, keyHashSetter2);
                            }
                            ii6.b(composer2, do0.d, materialized2);
                            String label = choice.getLabel();
                            lv4 lede = FlowType.INSTANCE.getLede();
                            long pillText_0d7_KjU = ThemeManager.INSTANCE.getPillText_0d7_KjU();
                            // Weight 1.0f lets the spacer and indicator keep their own size while
                            // the label takes the remaining row width.
                            qu4.b(label, new LayoutWeightElement(1.0f, true), pillText_0d7_KjU, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, lede, composer2, 0, 0, 65528);
                            oj0.a(composer2, d.s(rowDefaults, diditDimensions2.getSpacingSM_D9Ej5fM()));
                            QuestionnaireSingleChoiceKt.RadioIndicator(isSelected, composer2, 0);
                            composerImpl3.p(true);
                        }

                        @Override
                        public Object invoke(Object obj2, Object obj3) {
                            invoke((jo0) obj2, ((Number) obj3).intValue());
                            return c15.a;
                        }
                    }, composerImpl), composerImpl, 12582912, 120);
                    // This call is paired with the p(false) at the end of the iteration, so the
                    // optional field sits in its own bracket whether or not it is emitted.
                    composerImpl.a0(113436359);
                    // Free-text field shown under a selected choice that asks for it
                    if (isSelected && choice.getRequiresTextInput()) {
                        // The full-width field is padded with the XL and XS spacings, so it is
                        // offset from the card above it.
                        z13 inputModifier = androidx.compose.foundation.layout.a.m(d.e(composeDefaults, 1.0f), diditDimensions.getSpacingXL_D9Ej5fM(), diditDimensions.getSpacingXS_D9Ej5fM(), 0.0f, 0.0f, 12);
                        lv4 inputStyle = lv4.a(FlowType.INSTANCE.getLede(), themeManager.getPillText_0d7_KjU(), 0L, null, null, null, 0L, 0L, null, 0, 16777214);
                        k04 inputShape = l04.b(themeManager.getRadiusButton_D9Ej5fM());
                        long surface2_0d7_KjU = themeManager.getSurface2_0d7_KjU();
                        long surface2_0d7_KjU2 = themeManager.getSurface2_0d7_KjU();
                        long surface2_0d7_KjU3 = themeManager.getSurface2_0d7_KjU();
                        long surface2_0d7_KjU4 = themeManager.getSurface2_0d7_KjU();
                        // surface2 fills four of the color slots and pillText one, matching the
                        // card the field sits under.
                        ls4 inputColors = e62.x(0L, 0L, 0L, surface2_0d7_KjU, surface2_0d7_KjU2, 0L, themeManager.getPillText_0d7_KjU(), surface2_0d7_KjU3, surface2_0d7_KjU4, 0L, 0L, 0L, 0L, composerImpl, 2147477199);
                        // The same otherText is passed under whichever selected choice requires
                        // text. ((changed2 >> 6) & 14) moves the otherText flags 128/256 to 2/4,
                        // and ((changed2 >> 9) & 112) moves the onOtherTextChange flags 8192/16384
                        // to 16/32, lining them up with the first two slots of ad3.b.
                        ad3.b(otherText, onOtherTextChange, inputModifier, false, inputStyle, ComposableSingletons$QuestionnaireSingleChoiceKt.INSTANCE.getLambda_1$sdk_core_release(), null, null, null, null, true, 0, 0, inputShape, inputColors, composerImpl, ((changed2 >> 6) & 14) | 12583296 | ((changed2 >> 9) & 112), 12582912, 1965912);
                    }
                    composerImpl.p(false);
                }
            }
            composerImpl.p(false);
            composerImpl.p(true);
        }
        // When t() returns an su3, its d field receives an os3 carrying every argument and the
        // caller's original changed mask, the same values that singleChoiceRestart accepts.
        su3 su3Var = composerImpl.t();
        if (su3Var != null) {
            su3Var.d = new os3(question, selectedValue, otherText, onChoice, onOtherTextChange, changed, (byte) 1);
        }
    }

    /**
     * Calls onChoice with the choice's value rather than the choice object, then returns the unit
     * value c15.a.
     */
    private static final c15 selectChoice(Function1 onChoice, QuestionnaireChoice choice) {
        onChoice.invoke(choice.getValue());
        return c15.a;
    }

    /**
     * Re-runs the composable with the original mask after setting bit 0 and passing it through
     * w96.c. The trailing int is ignored.
     */
    private static final c15 QuestionnaireSingleChoice$lambda$4(QuestionnaireQuestion question, String selectedValue, String otherText, Function1 onChoice, Function1 onOtherTextChange, int changed, jo0 composer, int ignoredChanged) {
        QuestionnaireSingleChoice(question, selectedValue, otherText, onChoice, onOtherTextChange, composer, w96.c(changed | 1));
        return c15.a;
    }

    /**
     * Draws a 20.0f circle filled with uj0.g and ringed by a 2.0f border in the panel color. When
     * selected is true, a 10.0f panel-colored dot is centred inside it. changed has a single slot
     * for selected, masked by 6.
     */
    public static final void RadioIndicator(final boolean selected, jo0 composer, int changed) {
        int changed2;
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-298007941);
        if ((changed & 6) == 0) {
            changed2 = (composerImpl.g(selected) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        // The body is skipped through U() only when the low two bits equal 2 and D() is true.
        if ((changed2 & 3) == 2 && composerImpl.D()) {
            composerImpl.U();
        } else {
            z13 indicatorSize = d.o(w13.a, 20.0f);
            k04 circleShape = l04.a;
            long qaColorAccent = uj0.g;
            long panel_0d7_KjU = ThemeManager.INSTANCE.getPanel_0d7_KjU();
            // Ring is dimmed while the choice is not selected
            ro4.a(indicatorSize, circleShape, qaColorAccent, 0L, 0.0f, qb6.a(2.0f, !selected ? uj0.b(0.4f, panel_0d7_KjU) : panel_0d7_KjU), hf2.c(721323222, new Function2() {
                public final void invoke(jo0 composer2, int changed3) {
                    if ((changed3 & 3) == 2) {
                        qo0 composerImpl2 = (qo0) composer2;
                        if (composerImpl2.D()) {
                            composerImpl2.U();
                            return;
                        }
                    }
                    bx centerAlignment = e62.f;
                    // fz.d with e62.f builds the box policy that centres the dot.
                    ix2 boxPolicy = fz.d(centerAlignment, false);
                    int compositeKeyHash = df6.c(composer2);
                    qo0 composerImpl3 = (qo0) composer2;
                    ph3 localMap = composerImpl3.l();
                    w13 composeDefaults2 = w13.a;
                    z13 materialized = bm4.d(composer2, composeDefaults2);
                    Function0 factory = do0.b;
                    composerImpl3.e0();
                    if (composerImpl3.S) {
                        composerImpl3.k(factory);
                    } else {
                        composerImpl3.n0();
                    }
                    ii6.b(composer2, do0.f, boxPolicy);
                    ii6.b(composer2, do0.e, localMap);
                    ue keyHashSetter = do0.g;
                    if (composerImpl3.S || !bg2.a(composerImpl3.O(), Integer.valueOf(compositeKeyHash))) {
                        st0.x(compositeKeyHash, composerImpl3, compositeKeyHash, keyHashSetter);
                    }
                    ii6.b(composer2, do0.d, materialized);
                    // This call is paired with the p(false) below, so the dot can appear or
                    // disappear without unbalancing the surrounding calls.
                    composerImpl3.a0(807079319);
                    if (selected) {
                        ro4.a(d.o(composeDefaults2, 10.0f), l04.a, ThemeManager.INSTANCE.getPanel_0d7_KjU(), 0L, 0.0f, null, ComposableSingletons$QuestionnaireSingleChoiceKt.INSTANCE.getLambda_2$sdk_core_release(), composer2, 12582918, 120);
                    }
                    composerImpl3.p(false);
                    composerImpl3.p(true);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((jo0) obj, ((Number) obj2).intValue());
                    return c15.a;
                }
            }, composerImpl), composerImpl, 12583302, 56);
        }
        su3 su3VarT = composerImpl.t();
        if (su3VarT != null) {
            // tg0 keeps selected and the caller's original changed mask for a later re-run.
            su3VarT.d = new tg0(selected, changed, (byte) 2);
        }
    }

    private static final c15 RadioIndicator$lambda$5(boolean selected, int changed, jo0 composer, int ignoredChanged) {
        RadioIndicator(selected, composer, w96.c(changed | 1));
        return c15.a;
    }

    /**
     * Public forwarder to RadioIndicator$lambda$5 with unchanged arguments.
     */
    public static c15 radioIndicatorRestart(boolean selected, int changed, jo0 composer, int ignoredChanged) {
        return RadioIndicator$lambda$5(selected, changed, composer, ignoredChanged);
    }

    /**
     * Public forwarder to QuestionnaireSingleChoice$lambda$4 with unchanged arguments.
     */
    public static c15 singleChoiceRestart(QuestionnaireQuestion question, String selectedValue, String otherText, Function1 onChoice, Function1 onOtherTextChange, int changed, jo0 composer, int ignoredChanged) {
        return QuestionnaireSingleChoice$lambda$4(question, selectedValue, otherText, onChoice, onOtherTextChange, changed, composer, ignoredChanged);
    }

    /**
     * Public forwarder to selectChoice, so code outside this class can fire the same callback.
     */
    public static c15 choiceClicked(Function1 onChoice, QuestionnaireChoice choice) {
        return selectChoice(onChoice, choice);
    }
}

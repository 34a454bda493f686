/*
 * Draws the labeled input fields used on the flow's forms. LabeledField_hM6hS2M lays out a framed
 * row and then one message line chosen from error, supporting text and hint. The row holds an
 * optional leading icon, the label, and either the plain value text (when onClick is set) or a
 * text input fed by value and onValueChange. At the row's end sits an eye toggle for secret values
 * or a trailing icon. ChoiceField and IsoDateField derive a display string, pass an onClick action
 * and leave typing unwired: ChoiceField adds a cc.a call listing the options, and IsoDateField
 * formats ISO dates through IsoDatePickerKt.formatIsoDate. Each composable stores a restart lambda
 * that reruns it with the same arguments.
 */
package me.didit.sdk.ui.components;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import me.didit.sdk.R;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.av1;
import unnamed.ax;
import unnamed.bg2;
import unnamed.bm4;
import unnamed.bx;
import unnamed.c15;
import unnamed.cb6;
import unnamed.cc;
import unnamed.cf1;
import unnamed.da4;
import unnamed.df6;
import unnamed.do0;
import unnamed.dv;
import unnamed.e62;
import unnamed.ev;
import unnamed.fa4;
import unnamed.ff6;
import unnamed.fg3;
import unnamed.fw;
import unnamed.fz;
import unnamed.ga4;
import unnamed.gs5;
import unnamed.h95;
import unnamed.ha4;
import unnamed.hf2;
import unnamed.ii6;
import unnamed.io0;
import unnamed.ix2;
import unnamed.j82;
import unnamed.j83;
import unnamed.jk0;
import unnamed.jo0;
import unnamed.ju;
import unnamed.jz0;
import unnamed.k04;
import unnamed.l04;
import unnamed.l43;
import unnamed.lk0;
import unnamed.lv4;
import unnamed.n4;
import unnamed.nb6;
import unnamed.nh6;
import unnamed.nn5;
import unnamed.oi2;
import unnamed.oj2;
import unnamed.p04;
import unnamed.ph3;
import unnamed.pi1;
import unnamed.pl;
import unnamed.q04;
import unnamed.qe3;
import unnamed.qo0;
import unnamed.qu4;
import unnamed.se3;
import unnamed.sq1;
import unnamed.st0;
import unnamed.su;
import unnamed.su3;
import unnamed.u94;
import unnamed.ue;
import unnamed.ue6;
import unnamed.uu1;
import unnamed.v82;
import unnamed.ve6;
import unnamed.w13;
import unnamed.w94;
import unnamed.w96;
import unnamed.wj2;
import unnamed.wu;
import unnamed.wz3;
import unnamed.y82;
import unnamed.yh4;
import unnamed.yu1;
import unnamed.z13;
import unnamed.zw;

/**
 * Holds only static composables and their lambda bodies; the one-letter public statics at the end
 * forward to private bodies so that classes outside this one can call them.
 */
public final class LabeledFieldKt {
    /**
     * Parameter order fixes the bit layout. In $default, bit 0 is label, then value, options,
     * onValueChange, errorText, supportingText and hintText up to bit 6. In $changed and $dirty,
     * parameter i owns bits 3i+1 to 3i+3. Reordering parameters means changing every mask below
     * and the arguments handed to v82.
     */
    public static final void ChoiceField(String label, String value, List<se3> options, Function1 onValueChange,
            String errorText, String supportingText, String hintText, jo0 $composer, int $changed, int $default) {
        qo0 $composer2 = (qo0) $composer;
        $composer2.c0(-1628172972);
        int $dirty;
        // Each slot ends up 6 when the parameter was omitted, keeps the caller's bits when
        // $changed already filled it, or gets 4 or 2 from f or h; for label, f(label) true gives 4
        // and false gives 2.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.f(label) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= $composer2.f(value) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= $composer2.h(options) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= $composer2.h(onValueChange) ? 2048 : 1024;
        }
        // The omitted flags are kept in locals because the omitted texts are replaced by null only
        // after the skip test, inside the drawing branch.
        int errorDefault = $default & 0x10;
        String error;
        if (errorDefault != 0) {
            $dirty |= 0x6000;
            error = errorText;
        } else if (($changed & 0x6000) == 0) {
            error = errorText;
            $dirty |= $composer2.f(errorText) ? 16384 : 8192;
        } else {
            error = errorText;
        }
        int supportingDefault = $default & 0x20;
        String supporting;
        if (supportingDefault != 0) {
            $dirty |= 0x30000;
            supporting = supportingText;
        } else if ((0x30000 & $changed) == 0) {
            supporting = supportingText;
            $dirty |= $composer2.f(supportingText) ? 131072 : 65536;
        } else {
            supporting = supportingText;
        }
        int hintDefault = $default & 0x40;
        String hint;
        if (hintDefault != 0) {
            $dirty |= 0x180000;
            hint = hintText;
        } else if ((0x180000 & $changed) == 0) {
            hint = hintText;
            $dirty |= $composer2.f(hintText) ? 1048576 : 524288;
        } else {
            hint = hintText;
        }
        // Skip test: 0x92493 keeps bit 0 and the low bit of each of the seven slots (bits 1, 4, 7,
        // 10, 13, 16, 19), and 599186 is 0x92492. It therefore matches only when bit 0 is clear
        // and every slot's low bit is set, as with 2 or 6 (label 010 passes, 100 fails). Even then
        // the body runs unless D() also returns true, in which case U() is called instead.
        if ((0x92493 & $dirty) != 599186 || !$composer2.D()) {
            // Omitted texts become null only in this drawing branch; when the else branch calls
            // U(), error, supporting and hint keep the caller's arguments, and those are what the
            // restart lambda receives.
            if (errorDefault != 0) {
                error = null;
            }
            if (supportingDefault != 0) {
                supporting = null;
            }
            if (hintDefault != 0) {
                hint = null;
            }
            // The open flag is made as ve6.c(Boolean.FALSE) only when O() returns the io0.a
            // marker, then handed to k0. The ChoiceField lambda bodies and the option list in
            // LabeledFieldKt$ChoiceField$1$5 all act on this one l43.
            $composer2.a0(1237877711);
            Object openValue = $composer2.O();
            nh6 empty = io0.a;
            if (openValue == empty) {
                openValue = ve6.c(Boolean.FALSE);
                $composer2.k0(openValue);
            }
            l43 open$delegate = (l43) openValue;
            $composer2.p(false);
            // The field and the cc.a call share one fz.d container started here with e0 and paired
            // with the p(true) at the end of this branch. The S flag chooses k(constructor) over
            // n0(), and the key hash goes through st0.x only when S is set or O() differs from it
            // under bg2.a.
            ix2 boxMeasurePolicy = fz.d(e62.b, false);
            int boxKeyHash = df6.c($composer2);
            ph3 boxLocalMap = $composer2.l();
            z13 boxModifier = bm4.d($composer2, w13.a);
            Function0 constructor = do0.b;
            $composer2.e0();
            if ($composer2.S) {
                $composer2.k(constructor);
            } else {
                $composer2.n0();
            }
            ii6.b($composer2, do0.f, boxMeasurePolicy);
            ii6.b($composer2, do0.e, boxLocalMap);
            ue setCompositeKeyHash = do0.g;
            if ($composer2.S || !bg2.a($composer2.O(), boxKeyHash)) {
                st0.x(boxKeyHash, $composer2, boxKeyHash, setCompositeKeyHash);
            }
            ii6.b($composer2, do0.d, boxModifier);
            // Options are (value, label) pairs; show the label of the selected value, else the raw value.
            Iterator<se3> iterator = options.iterator();
            se3 current;
            se3 found;
            // Linear search stopping at the first option whose a equals value under bg2.a, so with
            // duplicate values the first entry wins; an empty list or no match leaves through the
            // hasNext check with found null.
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = current = iterator.next();
            } while (!bg2.a(current.a, value));
            se3 selectedOption = found;
            String displayValue;
            // Traced: options [("de", "Germany")] with value "de" shows "Germany", value "fr"
            // matches nothing and shows "fr", and a match whose b is null also shows the raw
            // value. The result reaches LabeledField's value.length() call, so value must not be
            // null when nothing matches.
            if (selectedOption == null || (displayValue = (String) selectedOption.b) == null) {
                displayValue = value;
            }
            // The field never receives the caller's onValueChange: its text is derived from
            // options, and onValueChange is handed only to the option list, so a new value arrives
            // only through a selection.
            $composer2.a0(-1754299538);
            Object ignoreValue = $composer2.O();
            if (ignoreValue == empty) {
                ignoreValue = new pi1((byte) 26);
                $composer2.k0(ignoreValue);
            }
            Function1 onDisplayChange = (Function1) ignoreValue;
            Object openAction = st0.i(-1754296229, $composer2, false);
            if (openAction == empty) {
                openAction = new sq1(open$delegate, (byte) 7);
                $composer2.k0(openAction);
            }
            Function0 onOpen = (Function0) openAction;
            $composer2.p(false);
            // onClick is onOpen and trailingIcon is the chevron. $default 212872 (0x33F88) sets
            // bits 3, 7 to 13, 16 and 17, so modifier, placeholder, isSecret, keyboardType,
            // capitalization, imeAction, onImeAction, focusRequester, leadingIcon and testTag take
            // LabeledField's defaults. Label, error, supporting and hint slots sit at the same
            // bits in both functions and are copied as is. 0x180 fills onDisplayChange's slot so h
            // is not called on it. The value slot is left 0, so LabeledField tests the derived
            // string itself. $changed1 24576 (0x6000) fills the onClick slot.
            LabeledField_hM6hS2M(label, displayValue, onDisplayChange, null, error, supporting, hint, null, false, 0, 0,
                    0, null, null, onOpen, R.drawable.ic_vf_chevron_down, null, null, $composer2,
                    $dirty & 0xe | 0x180 | $dirty & 0xe000 | $dirty & 0x70000 | $dirty & 0x380000, 24576, 212872);
            // The flag read here is what cc.a receives first; the bodies
            // ChoiceField$lambda$51$lambda$48$lambda$47 and
            // ChoiceField$lambda$51$lambda$50$lambda$49 write true and false to the same l43.
            boolean isOpen = ChoiceField$lambda$42(open$delegate);
            $composer2.a0(-1754291716);
            Object closeAction = $composer2.O();
            if (closeAction == empty) {
                closeAction = new sq1(open$delegate, (byte) 8);
                $composer2.k0(closeAction);
            }
            Function0 onDismiss = (Function0) closeAction;
            $composer2.p(false);
            // cc.a gets the flag, onDismiss and a content lambda made by hf2.c from
            // LabeledFieldKt$ChoiceField$1$5, which captures the options, the caller's
            // onValueChange and the same open flag.
            cc.a(isOpen, onDismiss, null, 0L, null, null, null, 0L, 0.0F,
                    hf2.c(268555081, new LabeledFieldKt$ChoiceField$1$5(options, onValueChange, open$delegate),
                            $composer2),
                    $composer2, 48);
            $composer2.p(true);
        } else {
            $composer2.U();
        }
        // The restart lambda is stored only when t() returns non-null; it receives the possibly
        // nulled texts together with the original $changed and $default, so omitted parameters are
        // resolved again on the rerun.
        su3 endRestartGroup = $composer2.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new v82(label, value, options, onValueChange, error, supporting, hint, $changed,
                    $default);
        }
    }

    /**
     * Unboxes the open flag; the cast relies on the l43 holding the Boolean it was created with.
     */
    private static final boolean ChoiceField$lambda$42(l43 open$delegate) {
        return (Boolean) open$delegate.getValue();
    }

    /**
     * Package-private so that the option list in LabeledFieldKt$ChoiceField$1$5 can clear the flag
     * after a selection.
     */
    static final void ChoiceField$lambda$43(l43 open$delegate, boolean open) {
        open$delegate.setValue(open);
    }

    /**
     * Ignores the string and returns c15.a, matching the shape of a value-change callback.
     */
    private static final c15 ChoiceField$lambda$51$lambda$46$lambda$45(String it) {
        return c15.a;
    }

    /**
     * Open and close bodies for the option list; they differ only in the value written to the
     * shared flag.
     */
    private static final c15 ChoiceField$lambda$51$lambda$48$lambda$47(l43 open$delegate) {
        ChoiceField$lambda$43(open$delegate, true);
        return c15.a;
    }

    private static final c15 ChoiceField$lambda$51$lambda$50$lambda$49(l43 open$delegate) {
        ChoiceField$lambda$43(open$delegate, false);
        return c15.a;
    }

    /**
     * Rerun body: every argument passes through unchanged except $changed, which gets bit 0 set
     * before w96.c.
     */
    private static final c15 ChoiceField$lambda$52(String label, String value, List options, Function1 onValueChange,
            String errorText, String supportingText, String hintText, int $changed, int $default, jo0 composer,
            int changed) {
        ChoiceField(label, value, options, onValueChange, errorText, supportingText, hintText, composer,
                w96.c($changed | 1), $default);
        return c15.a;
    }

    /**
     * $default bits here are label 0, value 1, onValueChange 2, errorText 3, supportingText 4 and
     * hintText 5, with slot i spanning bits 3i+1 to 3i+3. Error therefore sits at 0xc00 here but
     * at 0x6000 in LabeledField, which is why the call below shifts $dirty left by 3.
     */
    public static final void IsoDateField(String label, String value, Function1 onValueChange, String errorText,
            String supportingText, String hintText, jo0 $composer, int $changed, int $default) {
        qo0 $composer2 = (qo0) $composer;
        $composer2.c0(-1893573166);
        int $dirty;
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.f(label) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= $composer2.f(value) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= $composer2.h(onValueChange) ? 256 : 128;
        }
        // As in ChoiceField, the omitted flags are kept so the omitted texts can be nulled after
        // the skip test.
        int errorDefault = $default & 8;
        String error;
        if (errorDefault != 0) {
            $dirty |= 0xc00;
            error = errorText;
        } else if (($changed & 0xc00) == 0) {
            error = errorText;
            $dirty |= $composer2.f(errorText) ? 2048 : 1024;
        } else {
            error = errorText;
        }
        int supportingDefault = $default & 0x10;
        String supporting;
        if (supportingDefault != 0) {
            $dirty |= 0x6000;
            supporting = supportingText;
        } else if (($changed & 0x6000) == 0) {
            supporting = supportingText;
            $dirty |= $composer2.f(supportingText) ? 16384 : 8192;
        } else {
            supporting = supportingText;
        }
        int hintDefault = $default & 0x20;
        String hint;
        if (hintDefault != 0) {
            $dirty |= 0x30000;
            hint = hintText;
        } else if ((0x30000 & $changed) == 0) {
            hint = hintText;
            $dirty |= $composer2.f(hintText) ? 131072 : 65536;
        } else {
            hint = hintText;
        }
        // Same skip test for six slots: 0x12493 covers bit 0 and bits 1, 4, 7, 10, 13 and 16, and
        // 74898 is 0x12492.
        if ((0x12493 & $dirty) == 74898 && $composer2.D()) {
            $composer2.U();
        } else {
            // resolvedHint starts null and takes hint only when the caller passed one; it is
            // copied back into hint afterwards so the restart lambda sees the resolved value.
            String resolvedHint = null;
            if (errorDefault != 0) {
                error = null;
            }
            if (supportingDefault != 0) {
                supporting = null;
            }
            if (hintDefault == 0) {
                resolvedHint = hint;
            }
            // The Context is read from the composer through j(...) and captured by the click
            // action below.
            Context context = (Context) $composer2.j(AndroidCompositionLocals_androidKt.getLocalContext());
            // When formatIsoDate returns null the raw value string is shown instead, so the field
            // never displays an empty text for a non-empty value.
            String humanReadable = IsoDatePickerKt.formatIsoDate(value);
            if (humanReadable == null) {
                humanReadable = value;
            }
            // Typing is not wired here either: the caller's onValueChange goes only into the wu
            // click action.
            $composer2.a0(455241941);
            Object ignoreValue = $composer2.O();
            nh6 empty = io0.a;
            if (ignoreValue == empty) {
                ignoreValue = new pi1((byte) 25);
                $composer2.k0(ignoreValue);
            }
            Function1 onDisplayChange = (Function1) ignoreValue;
            $composer2.p(false);
            $composer2.a0(455244773);
            // Built with | so h(context) runs on every pass. The action is rebuilt when the value
            // slot reads 32 or the onValueChange slot reads 256 (what f and h produced above, not
            // 16 or 128). It is also rebuilt when h(context) is true or when O() returns the io0.a
            // marker.
            boolean invalid = ($dirty & 0x70) == 32 | $composer2.h(context) | ($dirty & 0x380) == 256;
            Object pickerAction = $composer2.O();
            if (invalid || pickerAction == empty) {
                pickerAction = new wu(context, value, onValueChange, (byte) 9);
                $composer2.k0(pickerAction);
            }
            Function0 onOpenPicker = (Function0) pickerAction;
            $composer2.p(false);
            Integer leadingIcon = R.drawable.ic_vf_calendar;
            // Shifting by 3 moves this function's error, supporting and hint slots (bits 10 to 18)
            // onto LabeledField's (bits 13 to 21); for example error's 0x800 becomes 0x4000.
            // $default 180104 (0x2BF88) omits modifier, placeholder through focusRequester,
            // trailingIcon and testTag, leaving onClick and the calendar leadingIcon as the only
            // extras. $changed1 0 leaves their checks to LabeledField.
            int shifted = $dirty << 3;
            LabeledField_hM6hS2M(label, humanReadable, onDisplayChange, null, error, supporting, resolvedHint, null,
                    false, 0, 0, 0, null, null, onOpenPicker, null, leadingIcon, null, $composer2,
                    $dirty & 0xe | 0x180 | 0xe000 & shifted | 0x70000 & shifted | shifted & 0x380000, 0, 180104);
            hint = resolvedHint;
        }
        su3 endRestartGroup = $composer2.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new y82(label, value, onValueChange, error, supporting, hint, $changed, $default);
        }
    }

    private static final c15 IsoDateField$lambda$37$lambda$36(String it) {
        return c15.a;
    }

    private static final c15 IsoDateField$lambda$39$lambda$38(Context context, String value, Function1 onValueChange) {
        IsoDatePickerKt.showIsoDatePicker(context, value, onValueChange::invoke);
        return c15.a;
    }

    /**
     * Rerun body: same arguments, with bit 0 of $changed set before w96.c.
     */
    private static final c15 IsoDateField$lambda$40(String label, String value, Function1 onValueChange, String errorText,
            String supportingText, String hintText, int $changed, int $default, jo0 composer, int changed) {
        IsoDateField(label, value, onValueChange, errorText, supportingText, hintText, composer, w96.c($changed | 1),
                $default);
        return c15.a;
    }

    /**
     * Eighteen parameters need two change words. $changed holds label through keyboardType
     * (parameters 0 to 9) and $changed1 holds capitalization through testTag (10 to 17), each in
     * 3-bit slots starting at bit 1. $default bit i marks parameter i as omitted, from 0x1 for
     * label to 0x20000 for testTag.
     */
    public static final void LabeledField_hM6hS2M(String label, String value, Function1 onValueChange, z13 modifier,
            String errorText, String supportingText, String hintText, String placeholder, boolean isSecret,
            int keyboardType, int capitalization, int imeAction, Function0 onImeAction, uu1 focusRequester, Function0 onClick,
            Integer trailingIcon, Integer leadingIcon, String testTag, jo0 $composer, int $changed, int $changed1,
            int $default) {
        int $dirty = $changed;
        int $dirty1 = $changed1;
        // e62.f is the alignment handed to fz.d for the eye toggle and trailing icon containers.
        bx centerAlignment = e62.f;
        qo0 $composer2 = (qo0) $composer;
        $composer2.c0(364820060);
        // Unlike the other two functions, $dirty already starts as $changed, so this first check
        // needs no else branch.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.f(label) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= $composer2.f(value) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= $composer2.h(onValueChange) ? 256 : 128;
        }
        int modifierDefault = $default & 8;
        z13 modifier2;
        if (modifierDefault != 0) {
            $dirty |= 0xc00;
            modifier2 = modifier;
        } else if (($changed & 0xc00) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.f(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        int errorDefault = $default & 0x10;
        String error;
        if (errorDefault != 0) {
            $dirty |= 0x6000;
            error = errorText;
        } else if (($changed & 0x6000) == 0) {
            error = errorText;
            $dirty |= $composer2.f(errorText) ? 16384 : 8192;
        } else {
            error = errorText;
        }
        int supportingDefault = $default & 0x20;
        String supporting;
        if (supportingDefault != 0) {
            $dirty |= 0x30000;
            supporting = supportingText;
        } else {
            supporting = supportingText;
            if (($changed & 0x30000) == 0) {
                $dirty |= $composer2.f(supportingText) ? 131072 : 65536;
            }
        }
        int hintDefault = $default & 0x40;
        if (hintDefault != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            $dirty |= $composer2.f(hintText) ? 1048576 : 524288;
        }
        // placeholderValue keeps the caller's placeholder until the drawing branch, which nulls it
        // when omitted.
        int placeholderDefault = $default & 0x80;
        String placeholderValue;
        if (placeholderDefault != 0) {
            $dirty |= 0xc00000;
            placeholderValue = placeholder;
        } else {
            placeholderValue = placeholder;
            if (($changed & 0xc00000) == 0) {
                $dirty |= $composer2.f(placeholder) ? 8388608 : 4194304;
            }
        }
        // isSecret is checked with g and keyboardType and the other ints with d; every branch
        // still leaves 6, the caller's bits, or 4 or 2 in the slot.
        int secretDefault = $default & 0x100;
        if (secretDefault != 0) {
            $dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            $dirty |= $composer2.g(isSecret) ? 67108864 : 33554432;
        }
        int keyboardTypeDefault = $default & 0x200;
        if (keyboardTypeDefault != 0) {
            $dirty |= 0x30000000;
        } else if (($changed & 0x30000000) == 0) {
            $dirty |= $composer2.d(keyboardType) ? 536870912 : 268435456;
        }
        // Slots restart at bit 1 in $dirty1, so capitalization uses the same masks as label does
        // in $dirty.
        int capitalizationDefault = $default & 0x400;
        if (capitalizationDefault != 0) {
            $dirty1 = $changed1 | 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | ($composer2.d(capitalization) ? 4 : 2);
        }
        int imeActionDefault = $default & 0x800;
        if (imeActionDefault != 0) {
            $dirty1 |= 0x30;
        } else if (($changed1 & 0x30) == 0) {
            $dirty1 |= $composer2.d(imeAction) ? 32 : 16;
        }
        int onImeActionDefault = $default & 0x1000;
        if (onImeActionDefault != 0) {
            $dirty1 |= 0x180;
        } else if (($changed1 & 0x180) == 0) {
            $dirty1 |= $composer2.h(onImeAction) ? 256 : 128;
        }
        int focusRequesterDefault = $default & 0x2000;
        if (focusRequesterDefault != 0) {
            $dirty1 |= 0xc00;
        } else if (($changed1 & 0xc00) == 0) {
            $dirty1 |= $composer2.f(focusRequester) ? 2048 : 1024;
        }
        int onClickDefault = $default & 0x4000;
        if (onClickDefault != 0) {
            $dirty1 |= 0x6000;
        } else if (($changed1 & 0x6000) == 0) {
            $dirty1 |= $composer2.h(onClick) ? 16384 : 8192;
        }
        int trailingIconDefault = $default & 0x8000;
        if (trailingIconDefault != 0) {
            $dirty1 |= 0x30000;
        } else if (($changed1 & 0x30000) == 0) {
            $dirty1 |= $composer2.f(trailingIcon) ? 131072 : 65536;
        }
        int leadingIconDefault = $default & 0x10000;
        if (leadingIconDefault != 0) {
            $dirty1 |= 0x180000;
        } else if (($changed1 & 0x180000) == 0) {
            $dirty1 |= $composer2.f(leadingIcon) ? 1048576 : 524288;
        }
        int testTagDefault = $default & 0x20000;
        if (testTagDefault != 0) {
            $dirty1 |= 0xc00000;
        } else if (($changed1 & 0xc00000) == 0) {
            $dirty1 |= $composer2.f(testTag) ? 8388608 : 4194304;
        }
        String hint;
        uu1 focusRequester2;
        Integer trailingIcon2;
        Integer leadingIcon2;
        String testTag2;
        Function0 onImeAction2;
        Function0 onClick2;
        // Skip only when both words pass. For $dirty's ten slots, 0x12492493 keeps bit 0 and bits
        // 1, 4, ... 28, compared against 306783378 (0x12492492). For $dirty1's eight slots,
        // 0x492493 keeps bit 0 and bits 1, 4, ... 22, compared against 4793490 (0x492492). A
        // single slot holding 4 forces the drawing branch.
        if (($dirty & 0x12492493) == 306783378 && (0x492493 & $dirty1) == 4793490 && $composer2.D()) {
            // On the U() path every output local takes the raw argument, omitted ones included,
            // and the restart lambda receives these.
            $composer2.U();
            hint = hintText;
            focusRequester2 = focusRequester;
            trailingIcon2 = trailingIcon;
            leadingIcon2 = leadingIcon;
            testTag2 = testTag;
            onImeAction2 = onImeAction;
            onClick2 = onClick;
        } else {
            // Omitted parameters resolve to: modifier w13.a, texts null, isSecret false,
            // keyboardType 1, capitalization 0, imeAction 7, onImeAction a stored cf1 instance,
            // and null for focusRequester, onClick, both icons and testTag.
            z13 companionModifier = w13.a;
            if (modifierDefault != 0) {
                modifier2 = companionModifier;
            }
            if (errorDefault != 0) {
                error = null;
            }
            if (supportingDefault != 0) {
                supporting = null;
            }
            if (hintDefault != 0) {
                hint = null;
            } else {
                hint = hintText;
            }
            if (placeholderDefault != 0) {
                placeholderValue = null;
            }
            if (secretDefault != 0) {
                isSecret = false;
            }
            keyboardType = keyboardTypeDefault != 0 ? 1 : keyboardType;
            if (capitalizationDefault != 0) {
                capitalization = 0;
            }
            imeAction = imeActionDefault != 0 ? 7 : imeAction;
            nh6 empty = io0.a;
            // Only the default onImeAction goes through O and k0; a supplied callback is used
            // directly.
            if (onImeActionDefault != 0) {
                $composer2.a0(809240789);
                Object noOp = $composer2.O();
                if (noOp == empty) {
                    noOp = new cf1((byte) 19);
                    $composer2.k0(noOp);
                }
                onImeAction2 = (Function0) noOp;
                $composer2.p(false);
            } else {
                onImeAction2 = onImeAction;
            }
            focusRequester2 = focusRequesterDefault != 0 ? null : focusRequester;
            onClick2 = onClickDefault != 0 ? null : onClick;
            if (trailingIconDefault != 0) {
                trailingIcon2 = null;
            } else {
                trailingIcon2 = trailingIcon;
            }
            if (leadingIconDefault != 0) {
                leadingIcon2 = null;
            } else {
                leadingIcon2 = leadingIcon;
            }
            if (testTagDefault != 0) {
                testTag2 = null;
            } else {
                testTag2 = testTag;
            }
            // focused starts false and is written only by the body whose name ends in
            // $lambda$15$lambda$14, which copies ((av1) focusState).b(). It drives the border
            // color, the label position and the placeholder.
            $composer2.a0(809250389);
            Object focusedValue = $composer2.O();
            if (focusedValue == empty) {
                focusedValue = ve6.c(Boolean.FALSE);
                $composer2.k0(focusedValue);
            }
            l43 focused$delegate = (l43) focusedValue;
            $composer2.p(false);
            // revealed comes from cb6.g with an empty input array and the cf1 factory rather than
            // from O and k0; only the toggle body whose name ends in $lambda$27$lambda$26 changes
            // it, by writing the negation of its current value.
            Object[] inputs = new Object[0];
            $composer2.a0(809252588);
            Object revealedInit = $composer2.O();
            if (revealedInit == empty) {
                revealedInit = new cf1((byte) 20);
                $composer2.k0(revealedInit);
            }
            Function0 revealedFactory = (Function0) revealedInit;
            $composer2.p(false);
            l43 revealed$delegate = (l43) cb6.g(inputs, null, revealedFactory, $composer2, 3072, 6);
            ThemeManager manager = ThemeManager.INSTANCE;
            // Colors are chosen once per pass and error wins over focus, so a focused field with
            // an error keeps the danger border. Without an error, a focused field uses
            // ThemeManager's getButton1_0d7_KjU and an unfocused one FlowColors'
            // getFieldLine_0d7_KjU.
            long dangerTextColor = ProblemScreenKt.dangerTextColor(manager.isDark());
            k04 shape = l04.b(14.0F);
            long borderColor;
            if (error != null) {
                borderColor = dangerTextColor;
            } else {
                borderColor = LabeledField_hM6hS2M$lambda$3(focused$delegate) ? manager.getButton1_0d7_KjU()
                        : FlowColors.Companion.getCurrent().getFieldLine_0d7_KjU();
            }
            long labelColor;
            if (error != null) {
                labelColor = dangerTextColor;
            } else {
                labelColor = FlowColors.Companion.getCurrent().getTextSubtle_0d7_KjU();
            }
            // The label moves above the input once there is a value or the field has focus.
            boolean labelRaised = value.length() > 0 || LabeledField_hM6hS2M$lambda$3(focused$delegate);
            ue spacedAlignment = ue.l;
            pl columnArrangement = new pl(8.0F, true, spacedAlignment);
            zw start = e62.p;
            // The outer column holds the framed row and then the optional message line, with
            // pl(8.0F, true, ue.l) as its arrangement; it alone takes the caller's modifier, while
            // every inner container uses w13.a.
            lk0 columnMeasurePolicy = jk0.a(columnArrangement, start, $composer2, 6);
            int columnKeyHash = df6.c($composer2);
            ph3 columnLocalMap = $composer2.l();
            z13 columnModifier = bm4.d($composer2, modifier2);
            // constructor and the four setters are reused by every container below, each following
            // the same e0, k-or-n0, ii6.b sequence, with the key hash applied only when S is set
            // or it differs.
            Function0 constructor = do0.b;
            $composer2.e0();
            if ($composer2.S) {
                $composer2.k(constructor);
            } else {
                $composer2.n0();
            }
            ue setMeasurePolicy = do0.f;
            ii6.b($composer2, setMeasurePolicy, columnMeasurePolicy);
            ue setLocalMap = do0.e;
            ii6.b($composer2, setLocalMap, columnLocalMap);
            ue setCompositeKeyHash = do0.g;
            if ($composer2.S || !bg2.a($composer2.O(), columnKeyHash)) {
                st0.x(columnKeyHash, $composer2, columnKeyHash, setCompositeKeyHash);
            }
            ue setModifier = do0.d;
            ii6.b($composer2, setModifier, columnModifier);
            // One shape feeds both ue6.a and nb6.a, and nb6.a also receives borderColor with 1.0F,
            // so the frame's outline follows the color choice above; the fill comes from
            // getSurface_0d7_KjU.
            z13 fieldSize = ue6.a(androidx.compose.foundation.layout.d.i(
                    androidx.compose.foundation.layout.d.e(companionModifier, 1.0F), 52.0F, 0.0F, 2), shape);
            FlowColors.Companion colors = FlowColors.Companion;
            z13 fieldFrame = nb6.a(androidx.compose.foundation.a.b(fieldSize, colors.getCurrent().getSurface_0d7_KjU(),
                    nn5.a), 1.0F, borderColor, shape);
            $composer2.a0(-1471711823);
            z13 clickModifier;
            // The click handler and the merged description exist only when onClick is given; a
            // text-input field gets neither here and receives its own semantics on the input
            // instead.
            if (onClick2 != null) {
                z13 clickable = androidx.compose.foundation.a.f(companionModifier, false, null, new wz3(0), onClick2, 3);
                $composer2.a0(-1471706544);
                // Rebuilt when the value slot reads 32, the label slot 4 or the error slot 16384,
                // the three strings the n4 instance captures.
                boolean invalidClickSemantics = ($dirty & 0x70) == 32 | ($dirty & 0xe) == 4
                        | ($dirty & 0xe000) == 16384;
                Object clickSemanticsValue = $composer2.O();
                if (invalidClickSemantics || clickSemanticsValue == empty) {
                    clickSemanticsValue = new n4(value, label, error, (byte) 10);
                    $composer2.k0(clickSemanticsValue);
                }
                Function1 clickSemantics = (Function1) clickSemanticsValue;
                $composer2.p(false);
                clickModifier = w94.b(clickable, false, clickSemantics);
            } else {
                clickModifier = companionModifier;
            }
            $composer2.p(false);
            // The end inset is 14.0F only when neither the eye toggle (isSecret) nor a trailing
            // icon will be drawn at the row's end; otherwise it is 0.0F, as those sit in a
            // d.o(companionModifier, 44.0F) container.
            z13 rowModifier = androidx.compose.foundation.layout.a.m(fieldFrame.e(clickModifier), 14.0F, 0.0F,
                    !isSecret && trailingIcon2 == null ? 14.0F : 0.0F, 0.0F, 10);
            ax centerVertically = e62.m;
            q04 rowMeasurePolicy = p04.a(jz0.a, centerVertically, $composer2, 48);
            int rowKeyHash = df6.c($composer2);
            ph3 rowLocalMap = $composer2.l();
            z13 rowMaterialized = bm4.d($composer2, rowModifier);
            $composer2.e0();
            if ($composer2.S) {
                $composer2.k(constructor);
            } else {
                $composer2.n0();
            }
            ii6.b($composer2, setMeasurePolicy, rowMeasurePolicy);
            ii6.b($composer2, setLocalMap, rowLocalMap);
            if ($composer2.S || !bg2.a($composer2.O(), rowKeyHash)) {
                st0.x(rowKeyHash, $composer2, rowKeyHash, setCompositeKeyHash);
            }
            ii6.b($composer2, setModifier, rowMaterialized);
            $composer2.a0(-789619099);
            // Drawn only for a non-null leadingIcon2, tinted with getTextSubtle_0d7_KjU like the
            // eye and trailing icons.
            if (leadingIcon2 != null) {
                qe3 leadingPainter = gs5.b(leadingIcon2.intValue(), $composer2, 0);
                long leadingTint = colors.getCurrent().getTextSubtle_0d7_KjU();
                j82.b(leadingPainter, null,
                        androidx.compose.foundation.layout.d.o(androidx.compose.foundation.layout.a.m(companionModifier,
                                0.0F, 0.0F, 12.0F, 0.0F, 11), 16.0F),
                        leadingTint, $composer2, 432);
            }
            $composer2.p(false);
            // LayoutWeightElement(1.0F, true) gives the text column the row width not taken by the
            // leading icon and the end container.
            z13 textColumnModifier = androidx.compose.foundation.layout.a.k(new LayoutWeightElement(1.0F, true), 0.0F,
                    6.0F, 1);
            lk0 textColumnPolicy = jk0.a(jz0.c, start, $composer2, 0);
            int textColumnKeyHash = df6.c($composer2);
            ph3 textColumnLocalMap = $composer2.l();
            z13 textColumnMaterialized = bm4.d($composer2, textColumnModifier);
            $composer2.e0();
            if ($composer2.S) {
                $composer2.k(constructor);
            } else {
                $composer2.n0();
            }
            ii6.b($composer2, setMeasurePolicy, textColumnPolicy);
            ii6.b($composer2, setLocalMap, textColumnLocalMap);
            if ($composer2.S || !bg2.a($composer2.O(), textColumnKeyHash)) {
                st0.x(textColumnKeyHash, $composer2, textColumnKeyHash, setCompositeKeyHash);
            }
            ii6.b($composer2, setModifier, textColumnMaterialized);
            $composer2.a0(-1855352927);
            // With labelRaised true the label uses FlowType's caption style above the input
            // container; otherwise the same text is drawn inside it in the input style. E.g. an
            // empty, unfocused field shows the input-style label, and typing "A" moves it to the
            // caption.
            if (labelRaised) {
                qu4.b(label, null, labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        FlowType.INSTANCE.getCaption(), $composer2, $dirty & 0xe, 0, 65530);
            }
            $composer2.p(false);
            ix2 inputBoxPolicy = fz.d(e62.b, false);
            int inputBoxKeyHash = df6.c($composer2);
            ph3 inputBoxLocalMap = $composer2.l();
            z13 inputBoxMaterialized = bm4.d($composer2, companionModifier);
            $composer2.e0();
            if ($composer2.S) {
                $composer2.k(constructor);
            } else {
                $composer2.n0();
            }
            ii6.b($composer2, setMeasurePolicy, inputBoxPolicy);
            ii6.b($composer2, setLocalMap, inputBoxLocalMap);
            if ($composer2.S || !bg2.a($composer2.O(), inputBoxKeyHash)) {
                st0.x(inputBoxKeyHash, $composer2, inputBoxKeyHash, setCompositeKeyHash);
            }
            ii6.b($composer2, setModifier, inputBoxMaterialized);
            $composer2.a0(-297013977);
            if (!labelRaised) {
                qu4.b(label, null, labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        FlowType.INSTANCE.getInput(), $composer2, $dirty & 0xe, 0, 65530);
            }
            $composer2.p(false);
            $composer2.a0(-297009399);
            // A raised label with an empty value can only come from focus, so the placeholder
            // appears only in a focused empty field. Since focused is written only from the
            // text-input branch, a clickable field never shows it. $dirty >> 21 & 0xe moves the
            // placeholder slot (bits 22 and 23) to bits 1 and 2.
            if (labelRaised && value.length() == 0 && placeholderValue != null) {
                lv4 placeholderStyle = FlowType.INSTANCE.getInput();
                qu4.b(placeholderValue, null, colors.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, placeholderStyle, $composer2, $dirty >> 21 & 0xe, 0, 65530);
            }
            $composer2.p(false);
            FlowType type;
            if (onClick2 != null) {
                // Clickable fields only display their value; the click action edits it.
                $composer2.a0(-617132676);
                type = FlowType.INSTANCE;
                lv4 valueStyle = type.getInput();
                // $dirty >> 3 & 0xe moves the value slot (bits 4 and 5) into the first parameter's
                // slot of qu4.b.
                qu4.b(value, null, colors.getCurrent().getHeading_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0,
                        0, valueStyle, $composer2, $dirty >> 3 & 0xe, 0, 65530);
                $composer2.p(false);
            } else {
                $composer2.a0(-616963757);
                // The input modifier is chained in this order: full width from d.e, the focus
                // requester (only when non-null), the observer that writes focused, the test tag
                // (only when non-null) and finally the semantics.
                z13 fillWidth = androidx.compose.foundation.layout.d.e(companionModifier, 1.0F);
                z13 focusModifier;
                if (focusRequester2 == null
                        || (focusModifier = androidx.compose.ui.focus.a.b(companionModifier, focusRequester2)) == null) {
                    focusModifier = companionModifier;
                }
                z13 withFocus = fillWidth.e(focusModifier);
                $composer2.a0(-296985751);
                Object focusObserver = $composer2.O();
                // The observer has no rebuild condition other than the io0.a marker, unlike the
                // semantics and key actions, because its only capture is the focused l43.
                if (focusObserver == empty) {
                    focusObserver = new dv(focused$delegate, (byte) 6);
                    $composer2.k0(focusObserver);
                }
                Function1 onFocusChanged = (Function1) focusObserver;
                $composer2.p(false);
                z13 observed = androidx.compose.ui.focus.a.c(withFocus, onFocusChanged);
                z13 tagModifier;
                if (testTag2 == null
                        || (tagModifier = androidx.compose.ui.platform.a.a(companionModifier, testTag2)) == null) {
                    tagModifier = companionModifier;
                }
                z13 tagged = observed.e(tagModifier);
                $composer2.a0(-296980658);
                // Rebuilt when the error slot reads 16384 or the label slot 4; unlike the
                // clickable description, this one is given only label and error, not value.
                boolean invalidFieldSemantics = ($dirty & 0xe000) == 16384 | ($dirty & 0xe) == 4;
                Object fieldSemanticsValue = $composer2.O();
                if (invalidFieldSemantics || fieldSemanticsValue == empty) {
                    fieldSemanticsValue = new ev(label, error, (byte) 5);
                    $composer2.k0(fieldSemanticsValue);
                }
                Function1 fieldSemantics = (Function1) fieldSemanticsValue;
                $composer2.p(false);
                z13 textFieldModifier = w94.b(tagged, false, fieldSemantics);
                type = FlowType.INSTANCE;
                // The input style is recolored with getHeading_0d7_KjU, the same color as the
                // clickable value text and the cursor brush.
                lv4 textStyle = lv4.a(type.getInput(), colors.getCurrent().getHeading_0d7_KjU(), 0L, null, null, null,
                        0L, 0L, null, 0, 16777214);
                yh4 cursorBrush = new yh4(colors.getCurrent().getHeading_0d7_KjU());
                // fg3 is used only while isSecret is set and revealed is false; every other case
                // gets e62.M.
                h95 visualTransformation = isSecret && !LabeledField_hM6hS2M$lambda$7(revealed$delegate) ? new fg3()
                        : e62.M;
                wj2 keyboardOptions = new wj2(capitalization, keyboardType, imeAction, 112);
                $composer2.a0(-296950208);
                // Both keyboard actions wrap the same onImeAction2 and are rebuilt when $dirty1's
                // onImeAction slot reads 256. Their bodies, ending in $lambda$21$lambda$20 and
                // $lambda$23$lambda$22, ignore the scope and call onImeAction.invoke(), so either
                // action reaches the one callback.
                boolean invalidDoneAction = ($dirty1 & 0x380) == 256;
                Object doneAction = $composer2.O();
                if (invalidDoneAction || doneAction == empty) {
                    doneAction = new su(onImeAction2, (byte) 3);
                    $composer2.k0(doneAction);
                }
                Function1 onDone = (Function1) doneAction;
                $composer2.p(false);
                $composer2.a0(-296951104);
                boolean invalidNextAction = ($dirty1 & 0x380) == 256;
                Object nextAction = $composer2.O();
                if (invalidNextAction || nextAction == empty) {
                    nextAction = new su(onImeAction2, (byte) 4);
                    $composer2.k0(nextAction);
                }
                Function1 onNext = (Function1) nextAction;
                $composer2.p(false);
                oj2 keyboardActions = new oj2(onDone, onNext, 58);
                // shifted puts value (bits 4 and 5) at bits 1 and 2, and onValueChange (bits 7 and
                // 8) at bits 4 and 5, the first two slots of fw.b.
                int shifted = $dirty >> 3;
                fw.b(value, onValueChange, textFieldModifier, false, textStyle, keyboardOptions, keyboardActions, true,
                        0, 0, visualTransformation, null, null, cursorBrush, null, $composer2,
                        shifted & 0x70 | (shifted & 0xe | 0x6000000), 0, 46616);
                $composer2.p(false);
            }
            // These two p(true) calls pair with the input container and the text column; the eye
            // or trailing container that follows is still inside the row.
            $composer2.p(true);
            $composer2.p(true);
            // isSecret takes precedence: a secret field shows the eye toggle and never its
            // trailingIcon, even when one is passed.
            if (isSecret) {
                $composer2.a0(1294146920);
                // The description reads vf_hide_value while revealed and vf_show_value otherwise;
                // a new ju is stored whenever f(toggleDescription) is true.
                String toggleDescription = ff6.c($composer2,
                        LabeledField_hM6hS2M$lambda$7(revealed$delegate) ? R.string.vf_hide_value
                                : R.string.vf_show_value);
                z13 toggleSize = androidx.compose.foundation.layout.d.o(companionModifier, 44.0F);
                wz3 toggleRole = new wz3(0);
                $composer2.a0(-789529981);
                // Rebuilt when f(revealed$delegate) is true; the body it matches flips revealed on
                // each invocation.
                boolean invalidToggle = $composer2.f(revealed$delegate);
                Object toggleAction = $composer2.O();
                if (invalidToggle || toggleAction == empty) {
                    toggleAction = new sq1(revealed$delegate, (byte) 6);
                    $composer2.k0(toggleAction);
                }
                Function0 onToggle = (Function0) toggleAction;
                $composer2.p(false);
                z13 toggleClickable = androidx.compose.foundation.a.f(toggleSize, false, null, toggleRole, onToggle, 3);
                $composer2.a0(-789528134);
                boolean invalidDescription = $composer2.f(toggleDescription);
                Object describeAction = $composer2.O();
                if (invalidDescription || describeAction == empty) {
                    describeAction = new ju(toggleDescription, (byte) 12);
                    $composer2.k0(describeAction);
                }
                Function1 toggleSemantics = (Function1) describeAction;
                $composer2.p(false);
                z13 toggleModifier = w94.b(toggleClickable, false, toggleSemantics);
                ix2 toggleBoxPolicy = fz.d(centerAlignment, false);
                int toggleKeyHash = df6.c($composer2);
                ph3 toggleLocalMap = $composer2.l();
                z13 toggleMaterialized = bm4.d($composer2, toggleModifier);
                $composer2.e0();
                if ($composer2.S) {
                    $composer2.k(constructor);
                } else {
                    $composer2.n0();
                }
                ii6.b($composer2, setMeasurePolicy, toggleBoxPolicy);
                ii6.b($composer2, setLocalMap, toggleLocalMap);
                if ($composer2.S || !bg2.a($composer2.O(), toggleKeyHash)) {
                    st0.x(toggleKeyHash, $composer2, toggleKeyHash, setCompositeKeyHash);
                }
                ii6.b($composer2, setModifier, toggleMaterialized);
                qe3 eyePainter = gs5.b(R.drawable.ic_vf_eye, $composer2, 0);
                long eyeTint = colors.getCurrent().getTextSubtle_0d7_KjU();
                j82.b(eyePainter, null, androidx.compose.foundation.layout.d.o(companionModifier, 18.0F), eyeTint,
                        $composer2, 432);
                $composer2.p(true);
                $composer2.p(false);
            } else if (trailingIcon2 != null) {
                $composer2.a0(1294872165);
                z13 trailingSize = androidx.compose.foundation.layout.d.o(companionModifier, 44.0F);
                ix2 trailingBoxPolicy = fz.d(centerAlignment, false);
                int trailingKeyHash = df6.c($composer2);
                ph3 trailingLocalMap = $composer2.l();
                z13 trailingMaterialized = bm4.d($composer2, trailingSize);
                $composer2.e0();
                if ($composer2.S) {
                    $composer2.k(constructor);
                } else {
                    $composer2.n0();
                }
                ii6.b($composer2, setMeasurePolicy, trailingBoxPolicy);
                ii6.b($composer2, setLocalMap, trailingLocalMap);
                if ($composer2.S || !bg2.a($composer2.O(), trailingKeyHash)) {
                    st0.x(trailingKeyHash, $composer2, trailingKeyHash, setCompositeKeyHash);
                }
                ii6.b($composer2, setModifier, trailingMaterialized);
                // $dirty1 >> 15 & 0xe moves the trailingIcon slot (bits 16 and 17) to bits 1 and 2
                // for gs5.b.
                qe3 trailingPainter = gs5.b(trailingIcon2, $composer2, $dirty1 >> 15 & 0xe);
                long trailingTint = colors.getCurrent().getTextSubtle_0d7_KjU();
                j82.b(trailingPainter, null, androidx.compose.foundation.layout.d.o(companionModifier, 18.0F),
                        trailingTint, $composer2, 432);
                $composer2.p(true);
                $composer2.p(false);
            } else {
                $composer2.a0(1295129713);
                $composer2.p(false);
            }
            // This p(true) pairs with the framed row, so the message line below belongs to the
            // outer column.
            $composer2.p(true);
            // At most one message line is drawn, with priority error, then supporting, then hint.
            // E.g. error "Required" with hint "As on passport" shows only the alert icon and
            // "Required" in the danger color. Each text's slot is shifted down to bits 1 and 2
            // (error >> 12, supporting >> 15, hint >> 18).
            if (error != null) {
                $composer2.a0(-1471575338);
                q04 errorRowPolicy = p04.a(new pl(6.0F, true, spacedAlignment), centerVertically, $composer2, 54);
                int errorRowKeyHash = df6.c($composer2);
                ph3 errorRowLocalMap = $composer2.l();
                z13 errorRowMaterialized = bm4.d($composer2, companionModifier);
                $composer2.e0();
                if ($composer2.S) {
                    $composer2.k(constructor);
                } else {
                    $composer2.n0();
                }
                ii6.b($composer2, setMeasurePolicy, errorRowPolicy);
                ii6.b($composer2, setLocalMap, errorRowLocalMap);
                if ($composer2.S || !bg2.a($composer2.O(), errorRowKeyHash)) {
                    st0.x(errorRowKeyHash, $composer2, errorRowKeyHash, setCompositeKeyHash);
                }
                ii6.b($composer2, setModifier, errorRowMaterialized);
                j82.b(gs5.b(R.drawable.ic_vf_alert, $composer2, 0), null,
                        androidx.compose.foundation.layout.d.o(companionModifier, 14.0F), dangerTextColor, $composer2,
                        432);
                // type was assigned FlowType.INSTANCE in both input branches, so getSmall() is
                // available on either path.
                qu4.b(error, null, dangerTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, type.getSmall(),
                        $composer2, $dirty >> 12 & 0xe, 0, 65530);
                $composer2.p(true);
                $composer2.p(false);
            } else if (supporting != null) {
                $composer2.a0(1626147175);
                lv4 small = type.getSmall();
                qu4.b(supporting, null, colors.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, small, $composer2, $dirty >> 15 & 0xe, 0, 65530);
                $composer2.p(false);
            } else if (hint != null) {
                $composer2.a0(1626248359);
                lv4 small = type.getSmall();
                qu4.b(hint, null, colors.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, small, $composer2, $dirty >> 18 & 0xe, 0, 65530);
                $composer2.p(false);
            } else {
                $composer2.a0(1626328432);
                $composer2.p(false);
            }
            $composer2.p(true);
        }
        // The locals are copied into final variables for the lambda: after the drawing branch they
        // hold resolved defaults, after U() the raw arguments. The original $changed, $changed1
        // and $default travel along, so a rerun applies the same default rules again.
        su3 endRestartGroup = $composer2.t();
        if (endRestartGroup != null) {
            z13 restartModifier = modifier2;
            String restartError = error;
            String restartSupporting = supporting;
            String restartHint = hint;
            String restartPlaceholder = placeholderValue;
            boolean restartSecret = isSecret;
            int restartKeyboardType = keyboardType;
            int restartCapitalization = capitalization;
            int restartImeAction = imeAction;
            Function0 restartOnImeAction = onImeAction2;
            uu1 restartFocusRequester = focusRequester2;
            Function0 restartOnClick = onClick2;
            Integer restartTrailingIcon = trailingIcon2;
            Integer restartLeadingIcon = leadingIcon2;
            String restartTestTag = testTag2;
            endRestartGroup.d = (restartComposer, restartChanged) -> restartLabeledField(label, value, onValueChange,
                    restartModifier, restartError, restartSupporting, restartHint, restartPlaceholder, restartSecret,
                    restartKeyboardType, restartCapitalization, restartImeAction, restartOnImeAction,
                    restartFocusRequester, restartOnClick, restartTrailingIcon, restartLeadingIcon, restartTestTag,
                    $changed, $changed1, $default, (jo0) restartComposer, (Integer) restartChanged);
        }
    }

    private static final c15 LabeledField_hM6hS2M$lambda$1$lambda$0() {
        return c15.a;
    }

    private static final boolean LabeledField_hM6hS2M$lambda$3(l43 focused$delegate) {
        return (Boolean) focused$delegate.getValue();
    }

    /**
     * Description for clickable fields: a non-empty value gives fa4.e the j83.B(label, ", ",
     * value) result, an empty one the bare label, and a non-null error is added through fa4.a.
     */
    private static final c15 LabeledField_hM6hS2M$lambda$34$lambda$11$lambda$10(String value, String label,
            String error, ha4 semantics) {
        fa4.e(value.length() != 0 ? j83.B(label, ", ", value) : label, semantics);
        if (error != null) {
            fa4.a(error, semantics);
        }
        return c15.a;
    }

    /**
     * Copies ((av1) focusState).b() into the focused flag that the border, label and placeholder
     * read.
     */
    private static final c15 LabeledField_hM6hS2M$lambda$34$lambda$32$lambda$25$lambda$24$lambda$15$lambda$14(
            l43 focused$delegate, yu1 focusState) {
        LabeledField_hM6hS2M$lambda$4(focused$delegate, ((av1) focusState).b());
        return c15.a;
    }

    /**
     * Text-input counterpart of the clickable description: label through fa4.e and a non-null
     * error through fa4.a, without the value.
     */
    private static final c15 LabeledField_hM6hS2M$lambda$34$lambda$32$lambda$25$lambda$24$lambda$19$lambda$18(
            String label, String error, ha4 semantics) {
        fa4.e(label, semantics);
        if (error != null) {
            fa4.a(error, semantics);
        }
        return c15.a;
    }

    /**
     * This body and the next are identical: both drop the scope and call onImeAction.
     */
    private static final c15 LabeledField_hM6hS2M$lambda$34$lambda$32$lambda$25$lambda$24$lambda$21$lambda$20(
            Function0 onImeAction, KeyboardActionScope scope) {
        onImeAction.invoke();
        return c15.a;
    }

    private static final c15 LabeledField_hM6hS2M$lambda$34$lambda$32$lambda$25$lambda$24$lambda$23$lambda$22(
            Function0 onImeAction, KeyboardActionScope scope) {
        onImeAction.invoke();
        return c15.a;
    }

    /**
     * Reads revealed and writes its negation, so successive invocations alternate between the two
     * states.
     */
    private static final c15 LabeledField_hM6hS2M$lambda$34$lambda$32$lambda$27$lambda$26(l43 revealed$delegate) {
        LabeledField_hM6hS2M$lambda$8(revealed$delegate, !LabeledField_hM6hS2M$lambda$7(revealed$delegate));
        return c15.a;
    }

    /**
     * Besides fa4.e, the description is written under the key da4.b through u94.g, which needs
     * semantics cast to u94.
     */
    private static final c15 LabeledField_hM6hS2M$lambda$34$lambda$32$lambda$29$lambda$28(String description,
            ha4 semantics) {
        fa4.e(description, semantics);
        ga4 key = da4.b;
        oi2 property = fa4.a[0];
        ((u94) semantics).g(key, description);
        return c15.a;
    }

    /**
     * Rerun body: bit 0 is OR-ed into $changed before w96.c, $changed1 goes through w96.c without
     * it, and $default is reused as is.
     */
    private static final c15 LabeledField_hM6hS2M$lambda$35(String label, String value, Function1 onValueChange,
            z13 modifier, String errorText, String supportingText, String hintText, String placeholder,
            boolean isSecret, int keyboardType, int capitalization, int imeAction, Function0 onImeAction,
            uu1 focusRequester, Function0 onClick, Integer trailingIcon, Integer leadingIcon, String testTag, int $changed,
            int $changed1, int $default, jo0 composer, int changed) {
        LabeledField_hM6hS2M(label, value, onValueChange, modifier, errorText, supportingText, hintText, placeholder,
                isSecret, keyboardType, capitalization, imeAction, onImeAction, focusRequester, onClick, trailingIcon,
                leadingIcon, testTag, composer, w96.c($changed | 1), w96.c($changed1), $default);
        return c15.a;
    }

    private static final void LabeledField_hM6hS2M$lambda$4(l43 focused$delegate, boolean focused) {
        focused$delegate.setValue(focused);
    }

    /**
     * Returns a new state holding Boolean.FALSE on every call.
     */
    private static final l43 LabeledField_hM6hS2M$lambda$6$lambda$5() {
        return ve6.c(Boolean.FALSE);
    }

    private static final boolean LabeledField_hM6hS2M$lambda$7(l43 revealed$delegate) {
        return (Boolean) revealed$delegate.getValue();
    }

    private static final void LabeledField_hM6hS2M$lambda$8(l43 revealed$delegate, boolean revealed) {
        revealed$delegate.setValue(revealed);
    }

    /**
     * The one-letter statics from here on are plain forwarders to private bodies above; the letter
     * says nothing about the target, so check the target before changing a signature.
     */
    public static c15 a(l43 open$delegate) {
        return ChoiceField$lambda$51$lambda$48$lambda$47(open$delegate);
    }

    public static c15 b(l43 open$delegate) {
        return ChoiceField$lambda$51$lambda$50$lambda$49(open$delegate);
    }

    public static c15 c() {
        return LabeledField_hM6hS2M$lambda$1$lambda$0();
    }

    public static c15 d(String label, String value, List options, Function1 onValueChange, String errorText,
            String supportingText, String hintText, int $changed, int $default, jo0 composer, int changed) {
        return ChoiceField$lambda$52(label, value, options, onValueChange, errorText, supportingText, hintText,
                $changed, $default, composer, changed);
    }

    public static c15 e(String it) {
        return IsoDateField$lambda$37$lambda$36(it);
    }

    public static c15 f(Function0 onImeAction, KeyboardActionScope scope) {
        return LabeledField_hM6hS2M$lambda$34$lambda$32$lambda$25$lambda$24$lambda$23$lambda$22(onImeAction, scope);
    }

    public static c15 g(Context context, String value, Function1 onValueChange) {
        return IsoDateField$lambda$39$lambda$38(context, value, onValueChange);
    }

    /**
     * Named forwarder called by the restart lambda in LabeledField_hM6hS2M; its argument order
     * must match LabeledField_hM6hS2M$lambda$35.
     */
    public static c15 restartLabeledField(String label, String value, Function1 onValueChange, z13 modifier,
            String errorText, String supportingText, String hintText, String placeholder, boolean isSecret,
            int keyboardType, int capitalization, int imeAction, Function0 onImeAction, uu1 focusRequester, Function0 onClick,
            Integer trailingIcon, Integer leadingIcon, String testTag, int $changed, int $changed1, int $default,
            jo0 composer, int changed) {
        return LabeledField_hM6hS2M$lambda$35(label, value, onValueChange, modifier, errorText, supportingText,
                hintText, placeholder, isSecret, keyboardType, capitalization, imeAction, onImeAction, focusRequester,
                onClick, trailingIcon, leadingIcon, testTag, $changed, $changed1, $default, composer, changed);
    }

    public static c15 i(String description, ha4 semantics) {
        return LabeledField_hM6hS2M$lambda$34$lambda$32$lambda$29$lambda$28(description, semantics);
    }

    public static c15 j(String it) {
        return ChoiceField$lambda$51$lambda$46$lambda$45(it);
    }

    public static c15 k(l43 focused$delegate, yu1 focusState) {
        return LabeledField_hM6hS2M$lambda$34$lambda$32$lambda$25$lambda$24$lambda$15$lambda$14(focused$delegate,
                focusState);
    }

    public static c15 l(l43 revealed$delegate) {
        return LabeledField_hM6hS2M$lambda$34$lambda$32$lambda$27$lambda$26(revealed$delegate);
    }

    public static c15 m(String label, String error, ha4 semantics) {
        return LabeledField_hM6hS2M$lambda$34$lambda$32$lambda$25$lambda$24$lambda$19$lambda$18(label, error,
                semantics);
    }

    public static c15 n(String value, String label, String error, ha4 semantics) {
        return LabeledField_hM6hS2M$lambda$34$lambda$11$lambda$10(value, label, error, semantics);
    }

    public static l43 o() {
        return LabeledField_hM6hS2M$lambda$6$lambda$5();
    }

    public static c15 p(String label, String value, Function1 onValueChange, String errorText, String supportingText,
            String hintText, int $changed, int $default, jo0 composer, int changed) {
        return IsoDateField$lambda$40(label, value, onValueChange, errorText, supportingText, hintText, $changed,
                $default, composer, changed);
    }

    public static c15 q(Function0 onImeAction, KeyboardActionScope scope) {
        return LabeledField_hM6hS2M$lambda$34$lambda$32$lambda$25$lambda$24$lambda$21$lambda$20(onImeAction, scope);
    }
}

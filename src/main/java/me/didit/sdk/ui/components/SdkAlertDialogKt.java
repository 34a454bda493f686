/*
 * Shows a modal dialog through a66.a, passing onDismiss and a composable that draws a card from
 * the caller's modifier, shape and container color. Inside the card, one box holds a column with
 * the optional title and text slots. Each slot is followed by a 16- or 24-unit element only when
 * it is present. The column ends with a row that holds the optional dismiss button before the
 * required confirm button. SdkAlertDialog_88mDfTA first records a change value per parameter, then
 * resolves defaults for omitted arguments, and then either skips or calls a66.a. The restart block
 * re-enters it through restartSdkAlertDialog.
 */
package me.didit.sdk.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a66;
import unnamed.ax;
import unnamed.bg2;
import unnamed.bm4;
import unnamed.c15;
import unnamed.df6;
import unnamed.do0;
import unnamed.e62;
import unnamed.eo0;
import unnamed.fz;
import unnamed.ge6;
import unnamed.hf2;
import unnamed.ic4;
import unnamed.ii6;
import unnamed.ix2;
import unnamed.jk0;
import unnamed.jo0;
import unnamed.jz0;
import unnamed.l04;
import unnamed.l71;
import unnamed.lk0;
import unnamed.nn5;
import unnamed.oj0;
import unnamed.p04;
import unnamed.ph3;
import unnamed.q04;
import unnamed.qo0;
import unnamed.st0;
import unnamed.su3;
import unnamed.ue;
import unnamed.ue6;
import unnamed.w13;
import unnamed.w96;
import unnamed.z13;
import unnamed.zy;

/**
 * Dialog wrapper: a themed card with optional title, text and dismiss button and a confirm button.
 */
public final class SdkAlertDialogKt {

    public static final void SdkAlertDialog_88mDfTA(Function0 onDismiss, final Function2 confirmButton, z13 modifier, Function2 dismissButton, Function2 title, Function2 text, ic4 shape, long containerColor, jo0 composer, int $changed, int $default) {
        int $dirty = $changed;
        // onDismiss and confirmButton have no defaults, so getClass() throws NullPointerException
        // on null before anything is composed.
        onDismiss.getClass();
        confirmButton.getClass();
        qo0 c = (qo0) composer;
        c.c0(-1964830943);
        // Bit i of $default means argument i was omitted. An omitted argument gets its whole slot
        // (6, 48, 384, 3072, 24576, 196608) set in $dirty without a composer check. A supplied one
        // gets the higher value (4, 32, 256 …) when c.h or c.f returns true and the lower value
        // (2, 16, 128 …) otherwise. A slot already set in $changed is left as passed.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else {
            if (($changed & 6) == 0) {
                $dirty = (c.h(onDismiss) ? 4 : 2) | $changed;
            }
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else {
            if (($changed & 48) == 0) {
                $dirty |= c.h(confirmButton) ? 32 : 16;
            }
        }
        int noModifier = $default & 4;
        z13 modifier3;
        if (noModifier != 0) {
            $dirty |= 384;
            modifier3 = modifier;
        } else {
            if (($changed & 384) == 0) {
                modifier3 = modifier;
                $dirty |= c.f(modifier) ? 256 : 128;
            } else {
                modifier3 = modifier;
            }
        }
        int noDismissButton = $default & 8;
        Function2 dismissButton2;
        if (noDismissButton != 0) {
            $dirty |= 3072;
            dismissButton2 = dismissButton;
        } else {
            if (($changed & 3072) == 0) {
                dismissButton2 = dismissButton;
                $dirty |= c.h(dismissButton) ? 2048 : 1024;
            } else {
                dismissButton2 = dismissButton;
            }
        }
        int noTitle = $default & 16;
        Function2 title2;
        if (noTitle != 0) {
            $dirty |= 24576;
            title2 = title;
        } else {
            if (($changed & 24576) == 0) {
                title2 = title;
                $dirty |= c.h(title) ? 16384 : 8192;
            } else {
                title2 = title;
            }
        }
        int noText = $default & 32;
        Function2 text2;
        if (noText != 0) {
            $dirty |= 196608;
            text2 = text;
        } else {
            if ((196608 & $changed) == 0) {
                text2 = text;
                $dirty |= c.h(text) ? 131072 : 65536;
            } else {
                text2 = text;
            }
        }
        ic4 cornerShape;
        // Shape and color differ from the other slots: the composer is consulted only when the
        // argument was supplied. An omitted shape or color gets the lower value 524288 or 4194304,
        // not the full slot.
        if ((1572864 & $changed) == 0) {
            int shapeFlag;
            if (($default & 64) == 0) {
                cornerShape = shape;
                if (c.f(shape)) {
                    shapeFlag = 1048576;
                } else {
                    shapeFlag = 524288;
                }
            } else {
                cornerShape = shape;
                shapeFlag = 524288;
            }
            $dirty |= shapeFlag;
        } else {
            cornerShape = shape;
        }
        if ((12582912 & $changed) == 0) {
            $dirty |= ($default & 128) == 0 && c.e(containerColor) ? 8388608 : 4194304;
        }
        // 0x492493 selects bit 0 plus the low bit of all eight slots, and 4793490 is the sum
        // 2+16+128+1024+8192+65536+524288+4194304. The body is skipped only when c.D() is true,
        // bit 0 of $changed is clear, and every slot holds its low value or a full default value,
        // since 6, 48 and 384 also contain 2, 16 and 128.
        if (($dirty & 0x492493) == 4793490 && c.D()) {
            c.U();
        } else {
            c.W();
            // When bit 0 of $changed is set and c.A() is false, the arguments are kept as
            // received. Only the shape and color slots are cleared, so their bits carry no change
            // information for the call below.
            if (($changed & 1) != 0 && !c.A()) {
                c.U();
                if (($default & 64) != 0) {
                    // ~0x380000 clears bits 19–21, which form the shape slot. 0xfe3fffff clears
                    // bits 22–24, which form the color slot.
                    $dirty &= ~0x380000;
                }
                if (($default & 128) != 0) {
                    $dirty &= 0xfe3fffff;
                }
            } else {
                // Defaults: w13.a for the modifier, null for dismissButton, title and text (the
                // card then leaves those parts out), a 16-unit l04.b shape and the theme
                // background color. The shape and color slot bits are cleared as in the branch
                // above.
                if (noModifier != 0) {
                    modifier3 = w13.a;
                }
                if (noDismissButton != 0) {
                    dismissButton2 = null;
                }
                if (noTitle != 0) {
                    title2 = null;
                }
                if (noText != 0) {
                    text2 = null;
                }
                if (($default & 64) != 0) {
                    cornerShape = l04.b(16.0F);
                    $dirty &= ~0x380000;
                }
                if (($default & 128) != 0) {
                    containerColor = ThemeManager.INSTANCE.getBackground_0d7_KjU();
                    $dirty &= 0xfe3fffff;
                }
            }
            c.q();
            // These final copies let the composable lambda below capture the resolved values
            // rather than the raw parameters.
            final z13 $modifier = modifier3;
            final ic4 $shape = cornerShape;
            final long $containerColor = containerColor;
            final Function2 $title = title2;
            final Function2 $text = text2;
            final Function2 $dismissButton = dismissButton2;
            // The flags keep only onDismiss's own slot (mask 0xe) and add the constant 0x1b0 = 432
            // for the remaining arguments of a66.a.
            a66.a(onDismiss, new l71(7), hf2.c(2056126890, new Function2() {
                public final void invoke(jo0 composer2, int flags2) {
                    Integer zeroFlags = 0;
                    // Same skip rule as the outer function, applied to the single flags slot:
                    // (flags2 & 3) == 2 together with c2.D() returns without emitting anything.
                    if ((flags2 & 3) == 2) {
                        qo0 skipComposer = (qo0) composer2;
                        if (skipComposer.D()) {
                            skipComposer.U();
                            return;
                        }
                    }
                    // The modifier chain is built inside out. It starts with the caller's
                    // modifier, then applies d.t with 280 and 560, ge6.a with 6 and the shape,
                    // ue6.a with the shape, the container color with nn5.a, and finally a.i with
                    // 24.
                    z13 cardModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.a.b(ue6.a(ge6.a(androidx.compose.foundation.layout.d.t($modifier,
                            280.0F, 560.0F), 6.0F, $shape, 0L, 0L, 28), $shape), $containerColor, nn5.a), 24.0F);
                    Function2 titleSlot = $title;
                    Function2 textSlot = $text;
                    Function2 dismissSlot = $dismissButton;
                    Function2 confirmSlot = confirmButton;
                    // Box node of the card
                    ix2 boxPolicy = fz.d(e62.b, false);
                    // Each of the three nodes below (box, column, row) repeats the sequence used
                    // in ScreenContainer. It reads the compound hash and locals, materializes the
                    // modifier and opens with e0. It creates the node through k(factory) when c2.S
                    // is true, or n0() otherwise. It then writes policy, locals, hash (only when
                    // c2.S is set or the stored hash differs) and modifier.
                    int boxHash = df6.c(composer2);
                    qo0 c2 = (qo0) composer2;
                    ph3 boxLocals = c2.l();
                    z13 boxMaterialized = bm4.d(composer2, cardModifier);
                    eo0.c0.getClass();
                    Function0 factory = do0.b;
                    c2.e0();
                    if (c2.S) {
                        c2.k(factory);
                    } else {
                        c2.n0();
                    }
                    // The setter keys read from do0 and the factory are fetched once here and
                    // reused for the column and row nodes.
                    ue setPolicy = do0.f;
                    ii6.b(composer2, setPolicy, boxPolicy);
                    ue setLocals = do0.e;
                    ii6.b(composer2, setLocals, boxLocals);
                    ue setHash = do0.g;
                    if (c2.S || !bg2.a(c2.O(), boxHash)) {
                        st0.x(boxHash, c2, boxHash, setHash);
                    }
                    ue setModifier = do0.d;
                    ii6.b(composer2, setModifier, boxMaterialized);
                    w13 empty = w13.a;
                    // Column node with title, text and the button row
                    z13 columnModifier = androidx.compose.foundation.layout.d.e(empty, 1.0F);
                    lk0 columnPolicy = jk0.a(jz0.c, e62.p, composer2, 0);
                    int columnHash = df6.c(composer2);
                    ph3 columnLocals = c2.l();
                    z13 columnMaterialized = bm4.d(composer2, columnModifier);
                    c2.e0();
                    if (c2.S) {
                        c2.k(factory);
                    } else {
                        c2.n0();
                    }
                    ii6.b(composer2, setPolicy, columnPolicy);
                    ii6.b(composer2, setLocals, columnLocals);
                    if (c2.S || !bg2.a(c2.O(), columnHash)) {
                        st0.x(columnHash, c2, columnHash, setHash);
                    }
                    ii6.b(composer2, setModifier, columnMaterialized);
                    // a0 and p(false) run whether titleSlot is null or not, so the conditional
                    // content always sits inside its own bracket.
                    c2.a0(-1017420429);
                    // Title and text are invoked with flags 0. The 16 and 24 values after them are
                    // emitted only together with their slot, so a dialog without a title starts
                    // directly with the text.
                    if (titleSlot != null) {
                        titleSlot.invoke(composer2, zeroFlags);
                        oj0.a(composer2, androidx.compose.foundation.layout.d.g(empty, 16.0F));
                    }
                    c2.p(false);
                    c2.a0(-1017414767);
                    if (textSlot != null) {
                        textSlot.invoke(composer2, zeroFlags);
                        oj0.a(composer2, androidx.compose.foundation.layout.d.g(empty, 24.0F));
                    }
                    c2.p(false);
                    // Row node with the dismiss and confirm buttons
                    z13 rowModifier = androidx.compose.foundation.layout.d.e(empty, 1.0F);
                    ax rowAlignment = e62.m;
                    // The row takes jz0.b and e62.m with flags 54 and uses the same node sequence
                    // as the box and column.
                    q04 rowPolicy = p04.a(jz0.b, rowAlignment, composer2, 54);
                    int rowHash = df6.c(composer2);
                    ph3 rowLocals = c2.l();
                    z13 rowMaterialized = bm4.d(composer2, rowModifier);
                    c2.e0();
                    if (c2.S) {
                        c2.k(factory);
                    } else {
                        c2.n0();
                    }
                    ii6.b(composer2, setPolicy, rowPolicy);
                    ii6.b(composer2, setLocals, rowLocals);
                    if (c2.S || !bg2.a(c2.O(), rowHash)) {
                        st0.x(rowHash, c2, rowHash, setHash);
                    }
                    ii6.b(composer2, setModifier, rowMaterialized);
                    c2.a0(-900959892);
                    // The dismiss slot is composed before the confirm slot in the row. confirmSlot
                    // is always invoked because confirmButton was rejected above if null.
                    if (dismissSlot != null) {
                        dismissSlot.invoke(composer2, zeroFlags);
                    }
                    c2.p(false);
                    confirmSlot.invoke(composer2, zeroFlags);
                    // Ends with three true values, the same count as the nodes opened with e0 in
                    // this lambda.
                    zy.x(c2, true, true, true);
                }

                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    invoke((jo0) composerArg, ((Number) flagsArg).intValue());
                    return c15.a;
                }
            }, c), c, $dirty & 0xe | 0x1b0);
        }
        // Restart values are taken after default resolution when the body ran, but $default is
        // passed again unchanged, so a re-run resolves the same defaults.
        ic4 restartShape = cornerShape;
        su3 endRestartGroup = c.t();
        if (endRestartGroup != null) {
            z13 restartModifier = modifier3;
            Function2 restartDismissButton = dismissButton2;
            Function2 restartTitle = title2;
            Function2 restartText = text2;
            long restartContainerColor = containerColor;
            // The restart lambda forwards the composer and the flags it receives to
            // restartSdkAlertDialog together with the captured arguments.
            endRestartGroup.d = (restartComposer, restartFlags) -> restartSdkAlertDialog(onDismiss, confirmButton, restartModifier, restartDismissButton, restartTitle, restartText, restartShape, restartContainerColor, $changed, $default,
                    (jo0) restartComposer, (Integer) restartFlags);
        }
    }

    private static final c15 SdkAlertDialog_88mDfTA$lambda$0(Function0 onDismiss, Function2 confirmButton, z13 modifier, Function2 dismissButton, Function2 title, Function2 text, ic4 shape, long containerColor, int $changed, int $default, jo0 composer, int $changed2) {
        // Sets bit 0 of $changed and passes it through w96.c before re-entering, so the c.A()
        // check above decides whether defaults are resolved again.
        SdkAlertDialog_88mDfTA(onDismiss, confirmButton, modifier, dismissButton, title, text, shape, containerColor, composer, w96.c($changed | 1), $default);
        return c15.a;
    }

    public static c15 restartSdkAlertDialog(Function0 onDismiss, Function2 confirmButton, z13 modifier, Function2 dismissButton, Function2 title, Function2 text, ic4 shape, long containerColor, int $changed, int $default,
            jo0 composer, int $changed2) {
        return SdkAlertDialog_88mDfTA$lambda$0(onDismiss, confirmButton, modifier, dismissButton, title, text, shape, containerColor, $changed, $default, composer, $changed2);
    }
}

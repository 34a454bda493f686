/*
 * Builds the pieces of the upload step as seven composables that share one shape. Each folds its
 * arguments into three-bit slots of a dirty mask and skips its body when the mask matches a fixed
 * pattern and the D check passes. Otherwise it emits layout nodes and text, and at the end it
 * stores an object holding its arguments in the d field of the group returned by t(). Most private
 * *Entry methods call a composable again with bit 0 of changed set, and the public recompose*,
 * drawVfFileDropBorder and addVfFileRowContent methods only forward to them. vfFileMeta and
 * vfFormatsHint instead return strings built inside an a0 group.
 */
package me.didit.sdk.ui.components;

import android.graphics.Bitmap;
import android.graphics.DashPathEffect;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import me.didit.sdk.R;
import me.didit.sdk.features.document.camera.ImageProcessor;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;

import unnamed.ActionsHolder;
import unnamed.Composer;
import unnamed.a0;
import unnamed.am;
import unnamed.ax;
import unnamed.bg2;
import unnamed.bm4;
import unnamed.bx;
import unnamed.c15;
import unnamed.df6;
import unnamed.dl1;
import unnamed.do0;
import unnamed.e62;
import unnamed.eo0;
import unnamed.ff;
import unnamed.ff6;
import unnamed.fl0;
import unnamed.fz;
import unnamed.gd2;
import unnamed.ge6;
import unnamed.gs5;
import unnamed.hg6;
import unnamed.ia0;
import unnamed.ii6;
import unnamed.im4;
import unnamed.io0;
import unnamed.ix2;
import unnamed.j82;
import unnamed.jk0;
import unnamed.jn0;
import unnamed.jo0;
import unnamed.k04;
import unnamed.kb;
import unnamed.l04;
import unnamed.lk0;
import unnamed.lv4;
import unnamed.mk0;
import unnamed.mr0;
import unnamed.nb6;
import unnamed.nj0;
import unnamed.nm;
import unnamed.nn5;
import unnamed.oc1;
import unnamed.oj0;
import unnamed.p04;
import unnamed.ph3;
import unnamed.pl;
import unnamed.q04;
import unnamed.qc;
import unnamed.qo0;
import unnamed.qu4;
import unnamed.se3;
import unnamed.sg0;
import unnamed.st0;
import unnamed.su3;
import unnamed.sw1;
import unnamed.u5;
import unnamed.ue;
import unnamed.ue6;
import unnamed.uj0;
import unnamed.vl6;
import unnamed.w13;
import unnamed.w96;
import unnamed.wz3;
import unnamed.xe6;
import unnamed.xr4;
import unnamed.yo3;
import unnamed.z13;
import unnamed.zf6;
import unnamed.zw;
import unnamed.zy;

// Upload-step composables: alert body, check list, file drop zone, file row and tile, inline link and page preview.
public final class VfUploadKt {
    /**
     * One color from xe6.c, shared by the PDF file tile and the PDF badge in VfPagePreview.
     */
    private static final long PdfRed = xe6.c(4292423717L);

    /**
     * Alert body drawn in a column scope: a mark, a head with title and subtitle, optional caller
     * content, then a tries-left chip. Bit 0x80000000 of defaultMask stands for scope, and bits 1
     * to 0x40 stand for icon through content.
     */
    public static final void VfAlertBody(mk0 scope, int icon, FlowMarkTone tone, String title, String subtitle,
            Integer triesLeft, boolean largeMark, Function3 content, jo0 composer, int changed, int defaultMask) {
        // getClass throws on a null scope, tone or title before any composer call; subtitle,
        // triesLeft and content are not checked.
        scope.getClass();
        tone.getClass();
        title.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(439316798);
        int dirty;
        // Slots follow argument order: scope uses 0xe, icon 0x70, tone 0x380, title 0xc00, and so
        // on. A slot already set in changed is kept, and a defaulted slot is forced to both top
        // bits. Otherwise the composer call picks the higher or lower value, for example 2048 or
        // 1024 for title.
        if ((defaultMask & 0x80000000) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.f(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultMask & 1) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.d(icon) ? 32 : 16;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(tone) ? 256 : 128;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.f(title) ? 2048 : 1024;
        }
        if ((defaultMask & 8) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.f(subtitle) ? 16384 : 8192;
        }
        int triesLeftDefault = defaultMask & 0x10;
        if (triesLeftDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.f(triesLeft) ? 131072 : 65536;
        }
        // largeMark's slot is filled even when it is defaulted. Only a non-default true result
        // gives 1048576; a defaulted largeMark always lands on 524288.
        if ((0x180000 & changed) == 0) {
            int largeMarkFlag;
            if ((defaultMask & 0x20) == 0 && composerImpl.g(largeMark)) {
                largeMarkFlag = 1048576;
            } else {
                largeMarkFlag = 524288;
            }
            dirty |= largeMarkFlag;
        }
        int contentDefault = defaultMask & 0x40;
        if (contentDefault != 0) {
            dirty |= 0xc00000;
        } else if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.h(content) ? 8388608 : 4194304;
        }
        // 0x492493 selects bit 0 and the low bit of each of the eight slots, and 4793490 is
        // 0x492492. Skipping therefore needs bit 0 clear and every slot at its lower value, for
        // example title at 1024 rather than 2048.
        if ((0x492493 & dirty) == 4793490 && composerImpl.D()) {
            composerImpl.U();
        } else {
            composerImpl.W();
            // With bit 0 of changed set and A false, U runs and the incoming values are kept with
            // no defaults filled in; only a defaulted largeMark slot is cleared.
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.U();
                if ((defaultMask & 0x20) != 0) {
                    dirty &= ~0x380000;
                }
            } else {
                // Fills defaults: triesLeft becomes null, content becomes null, and largeMark is
                // true only for the REVIEW tone. Once largeMark is derived from tone, its slot
                // bits 0x380000 are cleared.
                if (triesLeftDefault != 0) {
                    triesLeft = null;
                }
                if ((defaultMask & 0x20) != 0) {
                    largeMark = tone == FlowMarkTone.REVIEW;
                    dirty &= ~0x380000;
                }
                if (contentDefault != 0) {
                    content = null;
                }
            }
            composerImpl.q();
            int markChanged;
            int markDefaults;
            float markSize;
            float markIconSize;
            // The large mark passes explicit sizes of 56 and 26. The small mark passes 0 sizes
            // with markDefaults 12, whose bits 4 and 8 flag the third and fourth arguments in the
            // defaultMask scheme used here.
            if (largeMark) {
                composerImpl.a0(-1204406508);
                // Shifting right by 3 moves the icon slot from 0x70 to 0xe and the tone slot from
                // 0x380 to 0x70. 0xd80 then fills the two size slots with 0x180 and 0xc00.
                int shifted = dirty >> 3;
                markChanged = shifted & 0xe | 0xd80 | shifted & 0x70;
                markDefaults = 0;
                markSize = 56.0F;
                markIconSize = 26.0F;
            } else {
                composerImpl.a0(-1204404748);
                markChanged = dirty >> 3 & 0x7e;
                markDefaults = 12;
                markSize = 0.0F;
                markIconSize = 0.0F;
            }
            VfBlocksKt.VfMark_UuyPYSY(icon, tone, markSize, markIconSize, (Composer) composerImpl, markChanged, markDefaults);
            composerImpl.p(false);
            // Shifting right by 9 moves title from 0xc00 to 0x6 and subtitle from 0x6000 to 0x30,
            // and 0x7e keeps just those two slots.
            VfBlocksKt.VfHead(title, subtitle, false, null, false, (Composer) composerImpl, dirty >> 9 & 0x7e, 28);
            composerImpl.a0(-1204402738);
            if (content != null) {
                // Content receives the scope slot (dirty & 0xe) and the content slot, which moves
                // from 0xe00000 to 0x38 and is masked down to 0x30.
                content.invoke(scope, composerImpl, dirty & 0xe | dirty >> 18 & 0x70);
            }
            composerImpl.p(false);
            // A zero or negative count hides the chip. triesLeft is both the plural quantity and
            // the format argument, so 2 picks the plural form for 2 and inserts 2.
            if (triesLeft != null && triesLeft.intValue() > 0) {
                VfBlocksKt.VfChip_jgcpOPg(ff6.a(R.plurals.vf_tries_left, triesLeft, new Object[]{triesLeft},
                        composerImpl), null, R.drawable.ic_flow_rotate_cw, null, 0L, 0.0F, (Composer) composerImpl, 0, 58);
            }
        }
        // This runs on the skipped path too. The stored object captures every argument together
        // with the original changed and defaultMask, not dirty.
        su3 endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new dl1(scope, icon, tone, title, subtitle, triesLeft, largeMark, content, changed,
                    defaultMask);
        }
    }

    /**
     * Calls VfAlertBody again with the same arguments and defaultMask, setting bit 0 of changed
     * before passing it through w96.c.
     */
    private static final c15 vfAlertBodyEntry(mk0 scope, int icon, FlowMarkTone tone, String title, String subtitle,
            Integer triesLeft, boolean largeMark, Function3 content, int changed, int defaultMask, jo0 composer,
            int ignored) {
        VfAlertBody(scope, icon, tone, title, subtitle, triesLeft, largeMark, content, composer,
                w96.c(changed | 1), defaultMask);
        return c15.a;
    }

    /**
     * Draws one FlowCheck per list entry, in list order, inside a column; an empty list leaves the
     * column with no children.
     */
    public static final void VfChecks(List<? extends se3> checks, jo0 composer, int changed) {
        checks.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(478199490);
        // There is one slot here. When changed leaves it empty, h fills it with 4 or 2. The low
        // two bits must equal 2 to skip, so a value of 4 always runs the body.
        if ((((changed & 6) == 0 ? (composerImpl.h(checks) ? 4 : 2) | changed : changed) & 3) == 2
                && composerImpl.D()) {
            composerImpl.U();
        } else {
            z13 modifier = androidx.compose.foundation.layout.d.u(w13.a, 280.0F, 1);
            lk0 measurePolicy = jk0.a(new pl(12.0F, true, ue.l), e62.p, composerImpl, 6);
            int keyHash = df6.c(composerImpl);
            ph3 locals = composerImpl.l();
            z13 materialized = bm4.d(composerImpl, modifier);
            eo0.c0.getClass();
            Function0 factory = do0.b;
            composerImpl.e0();
            // The node setup repeats for every layout in this file. With S set, the node comes
            // from factory; otherwise n0 runs. Measure policy, locals and modifier are then
            // written, but the key hash is written only when S is set or the stored value differs
            // from keyHash.
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            ii6.b(composerImpl, do0.f, measurePolicy);
            ii6.b(composerImpl, do0.e, locals);
            ue setKeyHash = do0.g;
            if (composerImpl.S || !bg2.a(composerImpl.O(), keyHash)) {
                st0.x(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ii6.b(composerImpl, do0.d, materialized);
            composerImpl.a0(-630156950);
            // Each se3 supplies the label from field a and the FlowCheckState from field b; the
            // casts throw ClassCastException if either holds another type.
            for (se3 check : checks) {
                FlowShellKt.FlowCheck((String) check.a, (FlowCheckState) check.b, composerImpl, 0);
            }
            composerImpl.p(false);
            // p(false) closes the a0 group around the loop, and p(true) closes the column node
            // opened by e0.
            composerImpl.p(true);
        }
        su3 endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new yo3(checks, changed, (byte) 1);
        }
    }

    private static final c15 vfChecksEntry(List checks, int changed, jo0 composer, int ignored) {
        VfChecks(checks, composer, w96.c(changed | 1));
        return c15.a;
    }

    /**
     * Tappable drop zone under a title: a filled area with a dashed border, an upload icon box, a
     * choose-file line and the hint. Bits 1, 2, 4 and 8 of defaultMask cover title, hint, onClick
     * and enabled, but only enabled gets a value filled in, which is true.
     */
    public static final void VfFileDrop(String title, String hint, Function0 onClick, boolean enabled, jo0 composer,
            int changed, int defaultMask) {
        ue spacing = ue.l;
        title.getClass();
        hint.getClass();
        onClick.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-1658571510);
        int dirty;
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(hint) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onClick) ? 256 : 128;
        }
        int enabledDefault = defaultMask & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.g(enabled) ? 2048 : 1024;
        }
        // Four slots: 0x493 is bit 0 plus each slot's low bit, and 1170 is 0x492.
        if ((dirty & 0x493) == 1170 && composerImpl.D()) {
            composerImpl.U();
        } else {
            // The default for enabled is applied only when the body runs; on the skipped path the
            // restart object receives enabled as passed in.
            enabled = enabledDefault != 0 ? true : enabled;
            FlowColors.Companion companion = FlowColors.Companion;
            // lineStrong is read once, before the node tree, and becomes the key for the cached
            // border drawer below.
            long lineStrong = companion.getCurrent().getLineStrong_0d7_KjU();
            w13 modifierCompanion = w13.a;
            z13 fillWidth = androidx.compose.foundation.layout.d.e(modifierCompanion, 1.0F);
            lk0 columnPolicy = jk0.a(new pl(8.0F, true, spacing), e62.p, composerImpl, 6);
            int columnKeyHash = df6.c(composerImpl);
            ph3 columnLocals = composerImpl.l();
            z13 columnModifier = bm4.d(composerImpl, fillWidth);
            eo0.c0.getClass();
            Function0 factory = do0.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            ue setMeasurePolicy = do0.f;
            ii6.b(composerImpl, setMeasurePolicy, columnPolicy);
            ue setLocals = do0.e;
            ii6.b(composerImpl, setLocals, columnLocals);
            ue setKeyHash = do0.g;
            if (composerImpl.S || !bg2.a(composerImpl.O(), columnKeyHash)) {
                st0.x(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            ue setModifier = do0.d;
            ii6.b(composerImpl, setModifier, columnModifier);
            FlowType type = FlowType.INSTANCE;
            lv4 titleStyle = lv4.a(type.getRowTitle(), 0L, 0L, sw1.e, null, null, 0L, 0L, null, 0, 16777211);
            // dirty & 0xe forwards the title's slot as the text's first slot.
            qu4.b(title, null, companion.getCurrent().getHeading_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false,
                    0, 0, titleStyle, composerImpl, dirty & 0xe, 0, 65530);
            z13 dropBackground = androidx.compose.foundation.a.b(ue6.a(
                    androidx.compose.foundation.layout.d.e(modifierCompanion, 1.0F), l04.b(16.0F)),
                    companion.getCurrent().getSurface2_0d7_KjU(), nn5.a);
            composerImpl.a0(805830407);
            // The border drawer is rebuilt when lineStrong differs or the slot still holds io0.a;
            // otherwise the stored ff is reused across passes.
            boolean lineChanged = composerImpl.e(lineStrong);
            Object cached = composerImpl.O();
            if (lineChanged || cached == io0.a) {
                // draws the dashed border of the drop zone
                cached = new ff((byte) 3, lineStrong);
                composerImpl.k0(cached);
            }
            Function1 drawBorder = (Function1) cached;
            composerImpl.p(false);
            // onClick and enabled are passed together into the a.f call that wraps the background
            // and border modifier, and 24.0F twice goes to the outer a.j call.
            z13 dropModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.f(
                    androidx.compose.ui.draw.a.a(dropBackground, drawBorder), enabled, null, new wz3(0), onClick, 2),
                    24.0F, 24.0F);
            zw centerHorizontally = e62.q;
            lk0 dropPolicy = jk0.a(new pl(10.0F, true, spacing), centerHorizontally, composerImpl, 54);
            int dropKeyHash = df6.c(composerImpl);
            ph3 dropLocals = composerImpl.l();
            z13 dropMaterialized = bm4.d(composerImpl, dropModifier);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            ii6.b(composerImpl, setMeasurePolicy, dropPolicy);
            ii6.b(composerImpl, setLocals, dropLocals);
            if (composerImpl.S || !bg2.a(composerImpl.O(), dropKeyHash)) {
                st0.x(dropKeyHash, composerImpl, dropKeyHash, setKeyHash);
            }
            ii6.b(composerImpl, setModifier, dropMaterialized);
            z13 iconBackground = androidx.compose.foundation.a.b(ge6.a(
                    androidx.compose.foundation.layout.d.o(modifierCompanion, 40.0F), 1.0F, l04.b(12.0F), 0L, 0L, 28),
                    companion.getCurrent().getSurface_0d7_KjU(), l04.b(12.0F));
            ix2 boxPolicy = fz.d(e62.f, false);
            int boxKeyHash = df6.c(composerImpl);
            ph3 boxLocals = composerImpl.l();
            z13 boxModifier = bm4.d(composerImpl, iconBackground);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            ii6.b(composerImpl, setMeasurePolicy, boxPolicy);
            ii6.b(composerImpl, setLocals, boxLocals);
            if (composerImpl.S || !bg2.a(composerImpl.O(), boxKeyHash)) {
                st0.x(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
            }
            ii6.b(composerImpl, setModifier, boxModifier);
            // The upload icon is tinted with the accent color, the same color used for the
            // choose-file text below it.
            j82.b(gs5.b(R.drawable.ic_vf_upload, composerImpl, 0), null,
                    androidx.compose.foundation.layout.d.o(modifierCompanion, 20.0F),
                    companion.getCurrent().getAccent_0d7_KjU(), composerImpl, 432);
            // This closes the icon box. The two p(true) calls after the texts close the drop zone
            // and then the outer column, matching the three e0 calls in reverse.
            composerImpl.p(true);
            String chooseFile = ff6.c(composerImpl, R.string.vf_choose_file);
            lv4 lede = type.getLede();
            qu4.b(chooseFile, null, companion.getCurrent().getAccent_0d7_KjU(), 0L, null, 0L, null, new xr4(3), 0L, 0,
                    false, 0, 0, lede, composerImpl, 0, 0, 65018);
            lv4 small = type.getSmall();
            // Shifting right by 3 and masking with 0xe moves the hint slot from 0x70 to the text's
            // first slot.
            qu4.b(hint, null, companion.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L, null, new xr4(3), 0L, 0,
                    false, 0, 0, small, composerImpl, dirty >> 3 & 0xe, 0, 65018);
            composerImpl.p(true);
            composerImpl.p(true);
        }
        su3 endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new gd2(title, hint, onClick, enabled, changed, defaultMask, (byte) 5);
        }
    }

    /**
     * Draws the dashed outline of the drop zone: dashes 4 on and 3 off with phase 0 and a stroke
     * of 1.0F. The corner value 16 matches the l04.b(16.0F) shape of the drop background, and each
     * number passes through drawScope.e0 first.
     */
    private static final c15 vfFileDropBorderEntry(long color, oc1 drawScope) {
        drawScope.getClass();
        long cornerRadius = zf6.a(drawScope.e0(16.0F));
        float strokeWidth = drawScope.e0(1.0F);
        float[] intervals = {drawScope.e0(4.0F), drawScope.e0(3.0F)};
        DashPathEffect effect = new DashPathEffect(intervals, 0.0F);
        qc pathEffect = new qc(effect);
        oc1.v0(drawScope, color, 0L, 0L, cornerRadius, new im4(strokeWidth, 0.0F, 0, 0, pathEffect, 14), 230);
        return c15.a;
    }

    private static final c15 vfFileDropEntry(String title, String hint, Function0 onClick, boolean enabled, int changed,
            int defaultMask, jo0 composer, int ignored) {
        VfFileDrop(title, hint, onClick, enabled, composer, w96.c(changed | 1), defaultMask);
        return c15.a;
    }

    /**
     * Shows one file as a VfList. Its content object, an ia0 over name, meta, onChange and kind,
     * is cached in the composer slot. onChange is the only argument not checked with getClass, so
     * it may be null.
     */
    public static final void VfFileRow(String name, String meta, VfFileKind kind, Function0 onChange, jo0 composer,
            int changed) {
        name.getClass();
        meta.getClass();
        kind.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-815155125);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(name) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(meta) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(kind) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onChange) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composerImpl.D()) {
            composerImpl.U();
        } else {
            composerImpl.a0(-313469787);
            // invalid is set when any slot holds its higher value: name 4, meta 32, kind 256 or
            // onChange 2048. A name slot of 4 on its own is enough to rebuild the content.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) != 2048 ? 0 : 1);
            Object cached = composerImpl.O();
            if (invalid != 0 || cached == io0.a) {
                ia0 listContent = new ia0(name, meta, onChange, kind, (byte) 9);
                composerImpl.k0(listContent);
                cached = listContent;
            }
            Function1 content = (Function1) cached;
            composerImpl.p(false);
            // defaultMask 3 flags the first two arguments, null and false, in the defaults scheme
            // used across this file.
            VfBlocksKt.VfList(null, false, (ActionsHolder) content, (Composer) composerImpl, 0, 3);
        }
        su3 endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new sg0(name, meta, kind, onChange, changed, (byte) 11);
        }
    }

    private static final c15 vfFileRowEntry(String name, String meta, VfFileKind kind, Function0 onChange, int changed,
            jo0 composer, int ignored) {
        VfFileRow(name, meta, kind, onChange, composer, w96.c(changed | 1));
        return c15.a;
    }

    /**
     * Adds exactly one row to the list scope. The row body is the VfUploadKt$VfFileRow$1$1$1
     * lambda, wrapped in a jn0 under key -131653105.
     */
    private static final c15 vfFileRowContentEntry(String name, String meta, Function0 onChange, VfFileKind kind,
            VfListScope scope) {
        scope.getClass();
        VfUploadKt$VfFileRow$1$1$1 rowContent = new VfUploadKt$VfFileRow$1$1$1(name, meta, onChange, kind);
        scope.row(new jn0(-131653105, true, rowContent));
        return c15.a;
    }

    /**
     * For PDF files, draws a box filled with PdfRed holding a "PDF" label in uj0.c. Every other
     * kind gets a Medium VfTile with the file-text icon.
     */
    public static final void VfFileTile(VfFileKind kind, jo0 composer, int changed) {
        kind.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(433583167);
        // One slot: the kind's slot comes from f when changed leaves it empty, and the skip needs
        // the low two bits to equal 2.
        if ((((changed & 6) == 0 ? (composerImpl.f(kind) ? 4 : 2) | changed : changed) & 3) == 2
                && composerImpl.D()) {
            composerImpl.U();
        } else if (kind == VfFileKind.PDF) {
            // Each branch opens its own a0 group and closes it with p(false); the PDF branch first
            // closes its box with p(true).
            composerImpl.a0(824598267);
            z13 tileModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.o(w13.a, 40.0F),
                    PdfRed, l04.b(12.0F));
            ix2 boxPolicy = fz.d(e62.f, false);
            int keyHash = df6.c(composerImpl);
            ph3 locals = composerImpl.l();
            z13 materialized = bm4.d(composerImpl, tileModifier);
            eo0.c0.getClass();
            Function0 factory = do0.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            ii6.b(composerImpl, do0.f, boxPolicy);
            ii6.b(composerImpl, do0.e, locals);
            ue setKeyHash = do0.g;
            if (composerImpl.S || !bg2.a(composerImpl.O(), keyHash)) {
                st0.x(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ii6.b(composerImpl, do0.d, materialized);
            // 16777209 is 0xFFFFF9, so only bits 1 and 2 are clear, the positions of the two
            // arguments given: hg6.c(11) and sw1.h.
            lv4 textStyle = lv4.a(FlowType.INSTANCE.getChip(), 0L, hg6.c(11), sw1.h, null, null, 0L, 0L, null, 0,
                    16777209);
            qu4.b("PDF", null, uj0.c, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 390, 0,
                    65530);
            composerImpl.p(true);
            composerImpl.p(false);
        } else {
            composerImpl.a0(824853397);
            // defaultMask 12 flags the two trailing 0L arguments in the same scheme this file
            // uses.
            VfBlocksKt.VfTile_eaDK9VM(R.drawable.ic_flow_file_text, VfTileSize.Medium, 0L, 0L, (Composer) composerImpl, 48, 12);
            composerImpl.p(false);
        }
        su3 endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new u5(kind, changed, (byte) 15);
        }
    }

    private static final c15 vfFileTileEntry(VfFileKind kind, int changed, jo0 composer, int ignored) {
        VfFileTile(kind, composer, w96.c(changed | 1));
        return c15.a;
    }

    /**
     * Inline text link with an optional leading icon. When their bits 4, 8 and 16 are set,
     * modifier, icon and enabled become w13.a, null and true.
     */
    public static final void VfLink(String label, Function0 onClick, z13 modifier, Integer icon, boolean enabled,
            jo0 composer, int changed, int defaultMask) {
        label.getClass();
        onClick.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(503760842);
        int dirty;
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onClick) ? 32 : 16;
        }
        int modifierDefault = defaultMask & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        }
        int iconDefault = defaultMask & 8;
        if (iconDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.f(icon) ? 2048 : 1024;
        }
        int enabledDefault = defaultMask & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.g(enabled) ? 16384 : 8192;
        }
        // Five slots: 0x2493 is bit 0 plus each slot's low bit, and 9362 is 0x2492.
        if ((dirty & 0x2493) == 9362 && composerImpl.D()) {
            composerImpl.U();
        } else {
            w13 modifierCompanion = w13.a;
            if (modifierDefault != 0) {
                modifier = modifierCompanion;
            }
            if (iconDefault != 0) {
                icon = null;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            // One color serves both icon and label: the accent passed to uj0.b with 1.0F when
            // enabled and 0.4F when disabled.
            long color = uj0.b(enabled ? 1.0F : 0.4F, FlowColors.Companion.getCurrent().getAccent_0d7_KjU());
            z13 rowModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.f(ue6.a(
                    androidx.compose.foundation.layout.d.u(androidx.compose.foundation.layout.d.i(modifier,
                    44.0F, 0.0F, 2), 0.0F, 2), l04.b(8.0F)), enabled, null, new wz3(0), onClick, 2), 2.0F, 0.0F, 2);
            ax centerVertically = e62.m;
            zw centerHorizontally = e62.q;
            q04 rowPolicy = p04.a(new pl(6.0F, true, new a0(centerHorizontally, (byte) 3)), centerVertically,
                    composerImpl, 54);
            int keyHash = df6.c(composerImpl);
            ph3 locals = composerImpl.l();
            z13 materialized = bm4.d(composerImpl, rowModifier);
            eo0.c0.getClass();
            Function0 factory = do0.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            ii6.b(composerImpl, do0.f, rowPolicy);
            ii6.b(composerImpl, do0.e, locals);
            ue setKeyHash = do0.g;
            if (composerImpl.S || !bg2.a(composerImpl.O(), keyHash)) {
                st0.x(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ii6.b(composerImpl, do0.d, materialized);
            composerImpl.a0(-1726026400);
            // The icon is drawn only for a non-null id. The a0 and p(false) around it run on both
            // paths, so the group is present either way.
            if (icon != null) {
                j82.b(gs5.b(icon.intValue(), composerImpl, 0), null,
                        androidx.compose.foundation.layout.d.o(modifierCompanion, 16.0F), color, composerImpl, 432);
            }
            composerImpl.p(false);
            // dirty & 0xe forwards the label's slot to the text call.
            qu4.b(label, null, color, 0L, null, 0L, null, null, 0L, 0, false, 1, 0,
                    lv4.a(FlowType.INSTANCE.getRowTitle(), 0L, 0L, sw1.e, null, null, 0L, 0L, null, 0, 16777211),
                    composerImpl, dirty & 0xe, 3072, 57338);
            composerImpl.p(true);
        }
        su3 endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new fl0(label, onClick, modifier, icon, enabled, changed, defaultMask);
        }
    }

    private static final c15 vfLinkEntry(String label, Function0 onClick, z13 modifier, Integer icon, boolean enabled,
            int changed, int defaultMask, jo0 composer, int ignored) {
        VfLink(label, onClick, modifier, icon, enabled, composer, w96.c(changed | 1), defaultMask);
        return c15.a;
    }

    /**
     * Page thumbnail inside a card. It shows the bitmap when one is given, otherwise a drawn
     * placeholder page. For PDF it adds a "PDF" badge and, when pageCount is set, a page label
     * aligned to bottomEnd.
     */
    public static final void VfPagePreview(Bitmap bitmap, VfFileKind kind, Integer pageCount, jo0 composer,
            int changed) {
        kind.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-128640308);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(bitmap) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(kind) ? 32 : 16;
        }
        // Three slots: 0x93 is bit 0 plus the low bits of the bitmap, kind and pageCount slots,
        // and 146 is 0x92.
        if ((((changed & 0x180) == 0 ? dirty | (composerImpl.f(pageCount) ? 256 : 128) : dirty) & 0x93) == 146
                && composerImpl.D()) {
            composerImpl.U();
        } else {
            k04 shape = l04.b(12.0F);
            w13 modifierCompanion = w13.a;
            z13 pageModifier = nb6.a(androidx.compose.foundation.a.b(ue6.a(androidx.compose.foundation.layout.a.b(
                    androidx.compose.foundation.layout.d.s(modifierCompanion, 180.0F), 0.74626863F), shape), uj0.c,
                    nn5.a), 1.0F, FlowColors.Companion.getCurrent().getLine_0d7_KjU(), shape);
            ix2 boxPolicy = fz.d(e62.b, false);
            int boxKeyHash = df6.c(composerImpl);
            ph3 boxLocals = composerImpl.l();
            z13 boxModifier = bm4.d(composerImpl, pageModifier);
            eo0.c0.getClass();
            Function0 factory = do0.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            ue setMeasurePolicy = do0.f;
            ii6.b(composerImpl, setMeasurePolicy, boxPolicy);
            ue setLocals = do0.e;
            ii6.b(composerImpl, setLocals, boxLocals);
            ue setKeyHash = do0.g;
            if (composerImpl.S || !bg2.a(composerImpl.O(), boxKeyHash)) {
                st0.x(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
            }
            ue setModifier = do0.d;
            ii6.b(composerImpl, setModifier, boxModifier);
            // A non-null bitmap is wrapped in kb and drawn by vl6.b; the placeholder branch runs
            // only when bitmap is null.
            if (bitmap != null) {
                composerImpl.a0(1788718864);
                vl6.b(new kb(bitmap), androidx.compose.foundation.layout.d.c, null, mr0.a, 0.0F, composerImpl, 25008,
                        232);
                composerImpl.p(false);
            } else {
                // placeholder page: a heading bar followed by text lines
                composerImpl.a0(1788856597);
                z13 placeholderModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.layout.d.c,
                        16.0F);
                lk0 columnPolicy = jk0.a(new pl(8.0F, true, ue.l), e62.p, composerImpl, 6);
                int columnKeyHash = df6.c(composerImpl);
                ph3 columnLocals = composerImpl.l();
                z13 columnModifier = bm4.d(composerImpl, placeholderModifier);
                composerImpl.e0();
                if (composerImpl.S) {
                    composerImpl.k(factory);
                } else {
                    composerImpl.n0();
                }
                ii6.b(composerImpl, setMeasurePolicy, columnPolicy);
                ii6.b(composerImpl, setLocals, columnLocals);
                if (composerImpl.S || !bg2.a(composerImpl.O(), columnKeyHash)) {
                    st0.x(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                }
                ii6.b(composerImpl, setModifier, columnModifier);
                // The first block gets 20.0F for PDF files and 0.0F for other kinds, so only PDFs
                // put extra space ahead of the heading bar.
                fz.a(androidx.compose.foundation.layout.d.g(modifierCompanion, kind == VfFileKind.PDF ? 20.0F : 0.0F),
                        composerImpl, 0);
                // The heading bar uses d.e with 0.7F, the same call VfFileDrop names fillWidth,
                // and 8.0F.
                fz.a(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.g(
                        androidx.compose.foundation.layout.d.e(modifierCompanion, 0.7F), 8.0F), xe6.c(4292468195L),
                        l04.a), composerImpl, 0);
                composerImpl.a0(1821197229);
                // Four text lines at fractions 1.0, 0.92, 0.96 and 0.6, each with 6.0F, emitted in
                // array order into the column.
                Iterator iterator = oj0.j(new Float[]{1.0F, 0.92F, 0.96F, 0.6F}).iterator();
                while (iterator.hasNext()) {
                    fz.a(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.g(
                            androidx.compose.foundation.layout.d.e(modifierCompanion,
                            ((Number) iterator.next()).floatValue()), 6.0F), xe6.c(4293520624L), l04.a),
                            composerImpl, 0);
                }
                zy.x(composerImpl, false, true, false);
            }
            composerImpl.a0(1720292505);
            // The badge and the page label appear only for PDF, so a pageCount given with any
            // other kind is not shown here.
            if (kind == VfFileKind.PDF) {
                FlowType type = FlowType.INSTANCE;
                lv4 chip = type.getChip();
                long fontSize = hg6.c(11);
                long lineHeight = hg6.c(16);
                // 16646137 is 0xFDFFF9: besides bits 1 and 2 for font size and weight, bit 17 is
                // clear for the line height hg6.c(16).
                lv4 badgeStyle = lv4.a(chip, 0L, fontSize, sw1.h, null, null, 0L, lineHeight, null, 0, 16646137);
                long white = uj0.c;
                qu4.b("PDF", androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(
                        androidx.compose.foundation.layout.a.i(modifierCompanion, 16.0F), PdfRed, l04.b(4.0F)), 8.0F,
                        2.0F), white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, badgeStyle, composerImpl, 390, 0,
                        65528);
                if (pageCount != null) {
                    // pageCount is both the plural quantity and the format argument, so 3 selects
                    // the plural form for 3 and inserts 3.
                    String pagesLabel = ff6.a(R.plurals.vf_page_of, pageCount, new Object[]{pageCount}, composerImpl);
                    lv4 pagesChip = type.getChip();
                    long pagesFontSize = hg6.c(11);
                    long pagesLineHeight = hg6.c(14);
                    lv4 pagesStyle = lv4.a(pagesChip, 0L, pagesFontSize, sw1.f, null, null, 0L, pagesLineHeight, null,
                            0, 16646137);
                    long pagesColor = xe6.c(4284179570L);
                    bx bottomEnd = e62.h;
                    qu4.b(pagesLabel, androidx.compose.foundation.layout.a.i(
                            androidx.compose.foundation.layout.b.a.a(modifierCompanion, bottomEnd), 16.0F), pagesColor,
                            0L, null, 0L, null, null, 0L, 0, false, 0, 0, pagesStyle, composerImpl, 384, 0, 65528);
                }
            }
            // p(false) closes the a0 group around the PDF extras, and p(true) closes the outer
            // box.
            composerImpl.p(false);
            composerImpl.p(true);
        }
        su3 endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new nm(bitmap, kind, pageCount, changed, (byte) 19);
        }
    }

    private static final c15 vfPagePreviewEntry(Bitmap bitmap, VfFileKind kind, Integer pageCount, int changed,
            jo0 composer, int ignored) {
        VfPagePreview(bitmap, kind, pageCount, composer, w96.c(changed | 1));
        return c15.a;
    }

    /**
     * These public methods, through recomposeVfLink, each forward their arguments unchanged to the
     * matching private entry method and add no logic.
     */
    public static c15 recomposeVfChecks(List checks, int changed, jo0 composer, int ignored) {
        return vfChecksEntry(checks, changed, composer, ignored);
    }

    public static c15 recomposeVfFileRow(String name, String meta, VfFileKind kind, Function0 onChange, int changed,
            jo0 composer, int ignored) {
        return vfFileRowEntry(name, meta, kind, onChange, changed, composer, ignored);
    }

    public static c15 recomposeVfFileTile(VfFileKind kind, int changed, jo0 composer, int ignored) {
        return vfFileTileEntry(kind, changed, composer, ignored);
    }

    public static c15 drawVfFileDropBorder(long color, oc1 drawScope) {
        return vfFileDropBorderEntry(color, drawScope);
    }

    public static c15 recomposeVfAlertBody(mk0 scope, int icon, FlowMarkTone tone, String title, String subtitle,
            Integer triesLeft, boolean largeMark, Function3 content, int changed, int defaultMask, jo0 composer,
            int ignored) {
        return vfAlertBodyEntry(scope, icon, tone, title, subtitle, triesLeft, largeMark, content, changed,
                defaultMask, composer, ignored);
    }

    public static c15 recomposeVfFileDrop(String title, String hint, Function0 onClick, boolean enabled, int changed,
            int defaultMask, jo0 composer, int ignored) {
        return vfFileDropEntry(title, hint, onClick, enabled, changed, defaultMask, composer, ignored);
    }

    public static c15 recomposeVfPagePreview(Bitmap bitmap, VfFileKind kind, Integer pageCount, int changed,
            jo0 composer, int ignored) {
        return vfPagePreviewEntry(bitmap, kind, pageCount, changed, composer, ignored);
    }

    public static c15 addVfFileRowContent(String name, String meta, Function0 onChange, VfFileKind kind,
            VfListScope scope) {
        return vfFileRowContentEntry(name, meta, onChange, kind, scope);
    }

    public static c15 recomposeVfLink(String label, Function0 onClick, z13 modifier, Integer icon, boolean enabled,
            int changed, int defaultMask, jo0 composer, int ignored) {
        return vfLinkEntry(label, onClick, modifier, icon, enabled, changed, defaultMask, composer, ignored);
    }

    /**
     * Builds a file's metadata line from three parts, in order: size, "PDF" for PDF kinds and the
     * pages plural when pageCount is set. Parts that do not apply are null entries in the array
     * given to am.t, and nj0.G joins the result with " · ".
     */
    public static final String vfFileMeta(String size, VfFileKind kind, Integer pageCount, jo0 composer,
            int changed) {
        size.getClass();
        kind.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.a0(234935);
        VfFileKind pdf = VfFileKind.PDF;
        String pagesLabel = null;
        String kindLabel = kind == pdf ? "PDF" : null;
        if (pageCount != null) {
            Object[] formatArgs = new Object[1];
            int pages = pageCount.intValue();
            int pluralsId = R.plurals.vf_pages;
            formatArgs[0] = pages;
            // pages serves as both the plural quantity and the single format argument, so 1 and 5
            // can pick different plural forms of vf_pages.
            pagesLabel = ff6.a(pluralsId, pages, formatArgs, composerImpl);
        }
        String meta = nj0.G(am.t(new String[]{size, kindLabel, pagesLabel}), " \u00b7 ", null, null, null, 62);
        // The a0 group opened at the start is closed before returning, on both the null and
        // non-null pageCount paths.
        composerImpl.p(false);
        return meta;
    }

    /**
     * Formats vf_formats_hint with two arguments: maxPoaFileSizeMb(false) first and
     * maxPoaFileSizeMb(true) second. Swapping them would swap the two values in the text.
     */
    public static final String vfFormatsHint(jo0 composer, int changed) {
        qo0 composerImpl = (qo0) composer;
        composerImpl.a0(697400009);
        int formatsHint = R.string.vf_formats_hint;
        Object[] formatArgs = new Object[2];
        ImageProcessor processor = ImageProcessor.INSTANCE;
        formatArgs[0] = processor.maxPoaFileSizeMb(false);
        formatArgs[1] = processor.maxPoaFileSizeMb(true);
        String result = ff6.b(formatsHint, formatArgs, composerImpl);
        composerImpl.p(false);
        return result;
    }
}

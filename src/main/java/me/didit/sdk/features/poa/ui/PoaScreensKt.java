/*
 * Renders the proof-of-address flow from a PoaView. PoaScreenContent builds one step header and
 * picks a screen for Page, Chosen, Sending, NotReceived or Rejected, each laid out by VfScreen
 * with buttons bound to PoaActions callbacks. A Page becomes UploadPage when one type is fixed and
 * selected, and RequirementsPage otherwise; both show AcceptedLink. PoaAcceptedSheet wraps
 * PoaAcceptedList, which lists the accepted types with their age windows and enabled subtypes.
 * Every composable folds its parameters into a dirty bit set, skips drawing when all of them
 * report unchanged, and stores a restart object built from its own arguments.
 */
package me.didit.sdk.features.poa.ui;

import android.content.Context;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.d;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import me.didit.sdk.DiditSdk;
import me.didit.sdk.R;
import me.didit.sdk.core.utils.ErrorMapping;
import me.didit.sdk.features.document.camera.ImageProcessor;
import me.didit.sdk.features.poa.PoaRejection;
import me.didit.sdk.features.poa.PoaRejectionKind;
import me.didit.sdk.features.poa.PoaRules;
import me.didit.sdk.features.poa.PoaSubtypes;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.session.POADocumentType;
import me.didit.sdk.models.session.PoaSubtypeConfig;
import me.didit.sdk.ui.components.DiditFlowRowKt;
import me.didit.sdk.ui.components.FeatureStepsHeaderKt;
import me.didit.sdk.ui.components.FlowButtonKind;
import me.didit.sdk.ui.components.FlowCheckState;
import me.didit.sdk.ui.components.FlowMarkTone;
import me.didit.sdk.ui.components.FlowSheetsKt;
import me.didit.sdk.ui.components.FlowShellKt;
import me.didit.sdk.ui.components.RemoteFlagViewKt;
import me.didit.sdk.ui.components.SdkBottomSheetKt;
import me.didit.sdk.ui.components.VfAction;
import me.didit.sdk.ui.components.VfBlocksKt;
import me.didit.sdk.ui.components.VfFileKind;
import me.didit.sdk.ui.components.VfFilePickerKt;
import me.didit.sdk.ui.components.VfListScope;
import me.didit.sdk.ui.components.VfUploadKt;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;

import unnamed.am;
import unnamed.ax;
import unnamed.bg2;
import unnamed.bm4;
import unnamed.bx;
import unnamed.c15;
import unnamed.df6;
import unnamed.do0;
import unnamed.e62;
import unnamed.eo0;
import unnamed.ff6;
import unnamed.fz;
import unnamed.hc6;
import unnamed.hf2;
import unnamed.hi3;
import unnamed.ii6;
import unnamed.io0;
import unnamed.ix2;
import unnamed.j83;
import unnamed.jk0;
import unnamed.jn0;
import unnamed.jo0;
import unnamed.jz0;
import unnamed.k04;
import unnamed.k91;
import unnamed.kd6;
import unnamed.kg1;
import unnamed.l04;
import unnamed.lk0;
import unnamed.lu;
import unnamed.lv4;
import unnamed.mk0;
import unnamed.nb6;
import unnamed.nh6;
import unnamed.nj0;
import unnamed.nl;
import unnamed.oj0;
import unnamed.oz4;
import unnamed.p04;
import unnamed.ph3;
import unnamed.pl;
import unnamed.pl3;
import unnamed.q04;
import unnamed.ql3;
import unnamed.qo0;
import unnamed.qu4;
import unnamed.se3;
import unnamed.sg0;
import unnamed.st0;
import unnamed.su3;
import unnamed.ud6;
import unnamed.ue;
import unnamed.w13;
import unnamed.w96;
import unnamed.wz3;
import unnamed.xr4;
import unnamed.z13;
import unnamed.z91;
import unnamed.zw;

/**
 * All members are static and the class declares no state of its own; remembered values such as the
 * collator and the row builders live in composer slots, and the only static tables are in
 * WhenMappings.
 */
public final class PoaScreensKt {

    /** Full-screen POA flow (header + current view). */
    public static final void PoaScreenContent(PoaView view, int currentStep, int totalSteps, Function0 onClose,
            PoaActions actions, Function2 sample, jo0 composer, int changed, int defaultFlags) {
        // getClass() on a null view or actions throws NullPointerException at once, so both are
        // mandatory; onClose and sample are null-checked before every use below.
        view.getClass();
        actions.getClass();
        unnamed.Composer composerImpl = (unnamed.Composer) composer;
        composerImpl.c0(943913294);
        // dirty packs one 3-bit slot per parameter above bit 0, and the masks test the two low
        // bits of each: view 0x6, currentStep 0x30, totalSteps 0x180, onClose 0xc00, actions
        // 0x6000, sample 0x30000. A parameter marked in defaultFlags gets both bits. A slot the
        // caller left at 0 is filled by asking the composer: the upper value (4, 32, 256, 2048,
        // 16384, 131072) on true, the lower one (2, 16, 128, 1024, 8192, 65536) on false.
        int dirty;
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Bit 8 of changed selects whether view is compared with f or with h. The other
            // parameters always use a fixed comparison: d for the two ints, h for onClose and
            // sample, f for actions.
            dirty = (((changed & 8) == 0 ? composerImpl.f(view) : composerImpl.h(view)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.d(currentStep) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.d(totalSteps) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onClose) ? 2048 : 1024;
        }
        if ((defaultFlags & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.f(actions) ? 16384 : 8192;
        }
        // sampleDefault is kept because sample is replaced by null only after the skip test, and
        // only when the body actually runs.
        int sampleDefault = defaultFlags & 0x20;
        Function2 sampleContent;
        if (sampleDefault != 0) {
            dirty |= 0x30000;
            sampleContent = sample;
        } else if ((0x30000 & changed) == 0) {
            sampleContent = sample;
            dirty |= composerImpl.h(sample) ? 131072 : 65536;
        } else {
            sampleContent = sample;
        }
        // 0x12493 keeps bit 0 and the lower bit of each of the six slots. It equals 74898
        // (2+16+128+1024+8192+65536) only when bit 0 is clear and every slot holds either the
        // unchanged value 2 or the defaulted value 6. A slot of 4 clears its lower bit and forces
        // drawing. Even when the mask matches, U() replaces the body only while D() is true.
        if ((0x12493 & dirty) == 74898 && composerImpl.D()) {
            composerImpl.U();
        } else {
            // A defaulted sample becomes null here. The upload and requirements bodies then end at
            // their closing note, and the restart object below stores this null value.
            if (sampleDefault != 0) {
                sampleContent = null;
            }
            // The header lambda is built once per pass and shared by every branch as the first
            // argument of VfScreen or of the page composables. It reads the currentStep,
            // totalSteps and onClose captured from this call.
            jn0 header = hf2.c(312391207, new Function2() {
                public final void invoke(jo0 innerComposer, int innerChanged) {
                    // Inner bodies repeat the skip pattern on their own flags: when bit 0 is clear
                    // and the slot holds 2, U() replaces drawing while D() holds.
                    if ((innerChanged & 3) == 2) {
                        qo0 skipImpl = (qo0) innerComposer;
                        if (skipImpl.D()) {
                            skipImpl.U();
                            return;
                        }
                    }
                    // onClose::invoke is evaluated only for a non-null onClose, because a bound
                    // method reference on a null receiver throws NullPointerException when it is
                    // created; otherwise null is passed to the header.
                    FeatureStepsHeaderKt.FeatureStepsHeader(currentStep, totalSteps, null,
                            onClose == null ? null : onClose::invoke, null, (unnamed.UiComposer) innerComposer, 0,
                            20);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke((jo0) first, ((Number) second).intValue());
                    return c15.a;
                }
            }, composerImpl);
            // Read once here and captured by the Chosen and Sending bodies, which use it to format
            // file sizes; Rejection and formattedCutoff read the locale again themselves.
            Locale sdkLocale = DiditSdk.INSTANCE.getSdkLocale$sdk_core_release();
            if (view instanceof PoaView.Page) {
                composerImpl.a0(1871976722);
                PoaView.Page page = (PoaView.Page) view;
                // The upload page needs both a single allowed type and a selected type. A fixed
                // type that is not yet selected, or several types with one picked, still shows the
                // requirements picker.
                if (page.getPage().getSingleType() != null && page.getPage().getSelectedType() != null) {
                    composerImpl.a0(-2098200954);
                    PoaPage page2 = page.getPage();
                    // dirty >> 6 moves the actions slot (0xE000) to 0x380 and the sample slot
                    // (0x70000) to 0x1c00, which are the third and fourth slots of UploadPage.
                    // 0x30 fills its header slot, and the page slot stays 0, so UploadPage
                    // compares page itself.
                    int shifted = dirty >> 6;
                    UploadPage(page2, header, actions, sampleContent, composerImpl,
                            shifted & 0x1c00 | (shifted & 0x380 | 0x30));
                    composerImpl.p(false);
                } else {
                    composerImpl.a0(-2098125376);
                    PoaPage page3 = page.getPage();
                    int shifted = dirty >> 6;
                    // Same slot mapping as the upload branch, with the terms written in a
                    // different order.
                    RequirementsPage(page3, header, actions, sampleContent, composerImpl,
                            shifted & 0x380 | 0x30 | shifted & 0x1c00);
                    composerImpl.p(false);
                }
                composerImpl.p(false);
            } else if (view instanceof PoaView.Chosen) {
                composerImpl.a0(1871987606);
                // The only action is Send, bound to actions.getSend(); choosing a different file
                // is reached from the file row in the body.
                List sendActions = oj0.i(new VfAction(ff6.c(composerImpl, R.string.vf_send), null, false, false, null,
                        actions.getSend(), 30, null));
                String error = ((PoaView.Chosen) view).getError();
                composerImpl.a0(1871992403);
                // VfScreen's error slot gets content only when the Chosen state carries an error
                // string, drawn full width in the small type and the danger text color; otherwise
                // null is passed in that slot.
                jn0 errorContent = error != null ? hf2.c(-2055855940, new Function3() {
                    public final void invoke(mk0 scope, jo0 innerComposer, int innerChanged) {
                        scope.getClass();
                        if ((innerChanged & 0x11) == 16) {
                            qo0 skipImpl = (qo0) innerComposer;
                            if (skipImpl.D()) {
                                skipImpl.U();
                                return;
                            }
                        }
                        lv4 small = FlowType.INSTANCE.getSmall();
                        long dangerText = FlowColors.Companion.getCurrent().getDangerText_0d7_KjU();
                        z13 fillWidth = d.e(w13.a, 1.0F);
                        qu4.b(error, fillWidth, dangerText, 0L, null, 0L, null, new xr4(3), 0L, 0, false, 0, 0, small,
                                innerComposer, 48, 0, 65016);
                    }

                    @Override
                    public Object invoke(Object first, Object second, Object third) {
                        invoke((mk0) first, (jo0) second, ((Number) third).intValue());
                        return c15.a;
                    }
                }, composerImpl) : null;
                composerImpl.p(false);
                VfBlocksKt.VfScreen(header, sendActions, null, false, errorContent, null,
                        hf2.c(1499005582, new Function3() {
                            public final void invoke(mk0 scope, jo0 innerComposer, int innerChanged) {
                                scope.getClass();
                                if ((innerChanged & 0x11) == 16) {
                                    qo0 skipImpl = (qo0) innerComposer;
                                    if (skipImpl.D()) {
                                        skipImpl.U();
                                        return;
                                    }
                                }
                                // The heading names the selected type through uploadTitle, above a
                                // fixed check-your-file subtitle.
                                VfBlocksKt.VfHead(uploadTitle(((PoaView.Chosen) view).getPage().getSelectedType(),
                                        innerComposer, 0), ff6.c(innerComposer, R.string.vf_check_file), false, null,
                                        false, (unnamed.Composer) innerComposer, 0, 28);
                                VfFileKind kind = ((PoaView.Chosen) view).getFile().getKind();
                                unnamed.Composer innerImpl = (unnamed.Composer) innerComposer;
                                innerImpl.a0(-2053455089);
                                // The preview box is drawn when the file has a preview image, and
                                // for every PDF even when preview is null. Other kinds without a
                                // preview show only the file row.
                                if (((PoaView.Chosen) view).getFile().getPreview() != null || kind == VfFileKind.PDF) {
                                    z13 fillWidth = d.e(w13.a, 1.0F);
                                    bx alignment = e62.f;
                                    ix2 boxPolicy = fz.d(alignment, false);
                                    int keyHash = df6.c(innerImpl);
                                    ph3 localMap = innerImpl.l();
                                    z13 materialized = bm4.d(innerImpl, fillWidth);
                                    eo0.c0.getClass();
                                    Function0 factory = do0.b;
                                    innerImpl.e0();
                                    // Node emission for the full-width box: e0(), then k(factory)
                                    // when S is set or n0() otherwise. The policy, locals and
                                    // modifier are then stored, and the key hash is stored only
                                    // when S is set or bg2.a finds that the value from O()
                                    // differs. The same sequence appears wherever a row or column
                                    // is laid out below.
                                    if (innerImpl.S) {
                                        innerImpl.k(factory);
                                    } else {
                                        innerImpl.n0();
                                    }
                                    ii6.b(innerImpl, do0.f, boxPolicy);
                                    ii6.b(innerImpl, do0.e, localMap);
                                    ue setKeyHash = do0.g;
                                    if (innerImpl.S || !bg2.a(innerImpl.O(), keyHash)) {
                                        st0.x(keyHash, innerImpl, keyHash, setKeyHash);
                                    }
                                    ii6.b(innerImpl, do0.d, materialized);
                                    PoaView.Chosen chosen = (PoaView.Chosen) view;
                                    VfUploadKt.VfPagePreview(chosen.getFile().getPreview(), kind,
                                            chosen.getFile().getPages(), innerImpl, 0);
                                    innerImpl.p(true);
                                }
                                innerImpl.p(false);
                                // The meta text combines the file size, formatted in the SDK
                                // locale, with the kind and the page count. The row's action calls
                                // chooseAnother.
                                VfUploadKt.VfFileRow(((PoaView.Chosen) view).getFile().getName(),
                                        VfUploadKt.vfFileMeta(VfFilePickerKt.formatFileSize(((PoaView.Chosen) view)
                                                .getFile().getSizeBytes(), sdkLocale), kind,
                                                ((PoaView.Chosen) view).getFile().getPages(), innerImpl, 0),
                                        kind, actions.getChooseAnother(), innerImpl, 0);
                            }

                            @Override
                            public Object invoke(Object first, Object second, Object third) {
                                invoke((mk0) first, (jo0) second, ((Number) third).intValue());
                                return c15.a;
                            }
                        }, composerImpl), composerImpl, 1572870, 44);
                composerImpl.p(false);
            } else if (view instanceof PoaView.Sending) {
                composerImpl.a0(1872020617);
                // kg1.a takes the action slot and the fourth argument is true, as on the
                // NotReceived and Rejection screens.
                VfBlocksKt.VfScreen(header, kg1.a, null, true, null, null,
                        hf2.c(1421015311, new Function3() {
                            public final void invoke(mk0 scope, jo0 innerComposer, int innerChanged) {
                                scope.getClass();
                                if ((innerChanged & 0x11) == 16) {
                                    qo0 skipImpl = (qo0) innerComposer;
                                    if (skipImpl.D()) {
                                        skipImpl.U();
                                        return;
                                    }
                                }
                                // The screen has two phases. While sent is false, the body is a
                                // spinner, the uploading title for the selected type and a "name ·
                                // size" line, and the early return skips everything after it. Once
                                // sent is true, it shows the preview, a PDF-only detail line, a
                                // heading and the checks list.
                                if (!((PoaView.Sending) view).getSent()) {
                                    unnamed.Composer innerImpl = (unnamed.Composer) innerComposer;
                                    innerImpl.a0(767993473);
                                    FlowShellKt.FlowSpinner_JH7Rf_E(56.0F, 3.0F, 0L, 0L, innerImpl, 54, 12);
                                    VfBlocksKt.VfHead(uploadingTitle(((PoaView.Sending) view).getPage().getSelectedType(),
                                            innerImpl, 0), ff6.c(innerImpl, R.string.vf_keep_open), false, null, false,
                                            innerImpl, 0, 28);
                                    VfBlocksKt.VfSmall_FNF3uiM(j83.B(((PoaView.Sending) view).getFile().getName(),
                                            " \u00b7 ", VfFilePickerKt.formatFileSize(((PoaView.Sending) view).getFile()
                                                    .getSizeBytes(), sdkLocale)),
                                            null, 0L, innerImpl, 0, 6);
                                    innerImpl.p(false);
                                    return;
                                }
                                unnamed.Composer innerImpl = (unnamed.Composer) innerComposer;
                                innerImpl.a0(768282548);
                                innerImpl.a0(-2053426751);
                                // Same preview rule as the Chosen screen: the file has a preview
                                // image, or it is a PDF.
                                if (((PoaView.Sending) view).getFile().getPreview() != null
                                        || ((PoaView.Sending) view).getFile().getKind() == VfFileKind.PDF) {
                                    VfUploadKt.VfPagePreview(((PoaView.Sending) view).getFile().getPreview(),
                                            ((PoaView.Sending) view).getFile().getKind(),
                                            ((PoaView.Sending) view).getFile().getPages(),
                                            innerImpl, 0);
                                }
                                innerImpl.p(false);
                                innerImpl.a0(-2053420664);
                                // The detail line appears only for PDFs. vfFileMeta receives
                                // VfFileKind.OTHER here rather than PDF, together with the page
                                // count and flags 48.
                                if (((PoaView.Sending) view).getFile().getKind() == VfFileKind.PDF) {
                                    String meta = VfUploadKt.vfFileMeta(VfFilePickerKt.formatFileSize(
                                            ((PoaView.Sending) view).getFile().getSizeBytes(), sdkLocale),
                                            VfFileKind.OTHER, ((PoaView.Sending) view).getFile().getPages(), innerImpl,
                                            48);
                                    VfBlocksKt.VfSmall_FNF3uiM(j83.B(((PoaView.Sending) view).getFile().getName(),
                                            " \u00b7 ", meta), null, 0L, innerImpl, 0, 6);
                                }
                                innerImpl.p(false);
                                // The heading reuses the checking-document string, which also
                                // labels the RUNNING check just below.
                                VfBlocksKt.VfHead(ff6.c(innerImpl, R.string.vf_checking_document),
                                        ff6.c(innerImpl, R.string.vf_keep_open), false, null, false, innerImpl, 0, 28);
                                // A fixed two-step list, independent of the file: document
                                // received as DONE and checking as RUNNING.
                                VfUploadKt.VfChecks(oj0.j(new se3[]{
                                        new se3(ff6.c(innerImpl, R.string.vf_document_received), FlowCheckState.DONE),
                                        new se3(ff6.c(innerImpl, R.string.vf_checking_document),
                                                FlowCheckState.RUNNING)}), innerImpl, 0);
                                innerImpl.p(false);
                            }

                            @Override
                            public Object invoke(Object first, Object second, Object third) {
                                invoke((mk0) first, (jo0) second, ((Number) third).intValue());
                                return c15.a;
                            }
                        }, composerImpl), composerImpl, 1575990, 52);
                composerImpl.p(false);
            } else if (view instanceof PoaView.NotReceived) {
                composerImpl.a0(1872062513);
                // Try again calls resend, and the quiet second button calls chooseAnother.
                VfBlocksKt.VfScreen(header,
                        oj0.j(new VfAction[]{new VfAction(ff6.c(composerImpl, R.string.location_try_again), null, false,
                                false, null, actions.getResend(), 30, null),
                                new VfAction(ff6.c(composerImpl, R.string.vf_choose_another_file), FlowButtonKind.QUIET,
                                        false, false, null, actions.getChooseAnother(), 28, null)}),
                        null, true, null, null,
                        hf2.c(1343025040, new Function3() {
                            public final void invoke(mk0 scope, jo0 innerComposer, int innerChanged) {
                                scope.getClass();
                                // This body also compares its scope: when the scope slot of
                                // innerChanged is 0, f(scope) sets it to 4 or 2. The skip mask
                                // 0x13 = 1+2+16 and the target 18 = 2+16 then require bit 0 clear
                                // and both the scope slot and the second slot unchanged.
                                if ((innerChanged & 6) == 0) {
                                    innerChanged |= ((qo0) innerComposer).f(scope) ? 4 : 2;
                                }
                                if ((innerChanged & 0x13) == 18) {
                                    qo0 skipImpl = (qo0) innerComposer;
                                    if (skipImpl.D()) {
                                        skipImpl.U();
                                        return;
                                    }
                                }
                                // The file name fills the single placeholder of the not-finished
                                // description. innerChanged & 0xe forwards the scope slot, and
                                // 0x180 fills the next slot.
                                VfUploadKt.VfAlertBody(scope, R.drawable.ic_flow_rotate_cw, FlowMarkTone.NEUTRAL,
                                        ff6.c(innerComposer, R.string.vf_upload_not_finished_title),
                                        ff6.b(R.string.vf_upload_not_finished_desc,
                                                new Object[]{((PoaView.NotReceived) view).getFile().getName()},
                                                innerComposer), null, false, null,
                                        innerComposer, innerChanged & 0xe | 0x180, 112);
                            }

                            @Override
                            public Object invoke(Object first, Object second, Object third) {
                                invoke((mk0) first, (jo0) second, ((Number) third).intValue());
                                return c15.a;
                            }
                        }, composerImpl), composerImpl, 1575942, 52);
                composerImpl.p(false);
            } else {
                // Only the five PoaView subtypes are drawn; any other value reaches the throw.
                if (!(view instanceof PoaView.Rejected)) {
                    throw st0.e(1871978719, composerImpl, false);
                }
                composerImpl.a0(1872086283);
                PoaView.Rejected rejected = (PoaView.Rejected) view;
                // dirty >> 3 moves actions (0xE000) to 0x1c00, the fourth slot of Rejection, and
                // 0x180 fills its header slot. The page and rejection slots stay 0, so Rejection
                // compares them itself.
                Rejection(rejected.getPage(), rejected.getRejection(), header, actions, composerImpl,
                        dirty >> 3 & 0x1c00 | 0x180);
                composerImpl.p(false);
            }
        }
        // When t() returns a scope, its d field receives a k91 holding this call's arguments, the
        // caller's original changed and defaultFlags, and the tag 2. sample is stored as
        // sampleContent, which is null for a defaulted sample that was drawn.
        su3 restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new k91(view, currentStep, totalSteps, onClose, actions, sampleContent, changed,
                    defaultFlags, (byte) 2);
        }
    }

    private static final c15 PoaScreenContent$lambda$1(PoaView view, int currentStep, int totalSteps, Function0 onClose,
            PoaActions actions, Function2 sample, int changed, int defaultFlags, jo0 composer, int force) {
        // Re-runs PoaScreenContent with the stored arguments. changed | 1 sets bit 0 before the
        // value goes through w96.c, and force is not read.
        PoaScreenContent(view, currentStep, totalSteps, onClose, actions, sample, composer, w96.c(changed | 1),
                defaultFlags);
        return c15.a;
    }

    /**
     * Upload step for a single selected type: summary chips, an optional change-country button, the file drop
     * and the rules note.
     */
    private static final void UploadPage(PoaPage page, Function2 header, PoaActions actions, Function2 sample, jo0 composer,
            int changed) {
        unnamed.Composer composerImpl = (unnamed.Composer) composer;
        composerImpl.c0(-1977725622);
        // Four slots: page 0x6, header 0x30, actions 0x180, sample 0xc00. The skip test keeps 1171
        // = 1+2+16+128+1024 and expects 1170, so every slot must report its lower value and bit 0
        // must be clear.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(page) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.h(header) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.f(actions) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(sample) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && composerImpl.D()) {
            composerImpl.U();
        } else {
            // The only action is Take photo with the scan icon, bound to takePhoto; a file is
            // chosen from the drop area in the body instead. dirty >> 3 & 0xe moves the header
            // slot (0x70) into VfScreen's first slot.
            VfBlocksKt.VfScreen((unnamed.BinaryFunction) header,
                    oj0.i(new VfAction(ff6.c(composerImpl, R.string.vf_take_photo), null, false, false,
                            Integer.valueOf(R.drawable.ic_vf_scan), actions.getTakePhoto(), 14, null)),
                    null, false, hf2.c(2118812877, new Function3() {
                        public final void invoke(mk0 scope, jo0 innerComposer, int innerChanged) {
                            scope.getClass();
                            if ((innerChanged & 17) == 16) {
                                qo0 skipImpl = (qo0) innerComposer;
                                if (skipImpl.D()) {
                                    skipImpl.U();
                                    return;
                                }
                            }
                            // The lambda in the fifth argument shows AcceptedLink, which calls
                            // showAccepted; RequirementsPage places it the same way.
                            AcceptedLink(actions.getShowAccepted(), innerComposer, 0);
                        }

                        @Override
                        public Object invoke(Object first, Object second, Object third) {
                            invoke((mk0) first, (jo0) second, ((Number) third).intValue());
                            return c15.a;
                        }
                    }, composerImpl), null, hf2.c(795633931, new Function3() {
                        public final void invoke(mk0 scope, jo0 innerComposer, int innerChanged) {
                            scope.getClass();
                            if ((innerChanged & 17) == 16) {
                                qo0 skipImpl = (qo0) innerComposer;
                                if (skipImpl.D()) {
                                    skipImpl.U();
                                    return;
                                }
                            }
                            // The heading comes from uploadTitle for the selected type, above a
                            // fixed whole-page subtitle.
                            VfBlocksKt.VfHead(uploadTitle(page.getSelectedType(), innerComposer, 0),
                                    ff6.c(innerComposer, R.string.poa_whole_page), false, null, false, (unnamed.Composer) innerComposer, 0,
                                    28);
                            // The chips come from UploadChips, which reads country, single type
                            // and cutoff straight from the page.
                            DiditFlowRowKt.DiditFlowRow_o3XDK20(null, 8.0F, 8.0F, false,
                                    hf2.c(-1623096488, new UploadChips(page), innerComposer), (unnamed.Composer) innerComposer, 25008, 9);
                            unnamed.Composer innerImpl = (unnamed.Composer) innerComposer;
                            innerImpl.a0(-1763613863);
                            // The change-country text button is added only when the page allows
                            // changing the country; it calls changeCountry, and its label comes
                            // from ComposableSingletons.
                            if (page.getCanChangeCountry()) {
                                hc6.b(actions.getChangeCountry(), null, false, null, null, null,
                                        ComposableSingletons$PoaScreensKt.INSTANCE.getLambda_1$sdk_core_release(),
                                        innerImpl, 805306368, 510);
                            }
                            innerImpl.p(false);
                            // The drop area's action is chooseFile, and its hint text comes from
                            // vfFormatsHint.
                            VfUploadKt.VfFileDrop(ff6.c(innerImpl, R.string.poa_your_document),
                                    VfUploadKt.vfFormatsHint(innerImpl, 0), actions.getChooseFile(), false, innerImpl, 0,
                                    8);
                            // rulesNote supplies the accepted languages and both file-size limits
                            // as one sentence.
                            VfBlocksKt.VfSmall_FNF3uiM(rulesNote(page.getLanguages(), innerImpl, 0), null, 0L,
                                    innerImpl, 0, 6);
                            // A null sample, including one made null from a defaulted sample, ends
                            // the body here; otherwise sample is drawn last with flags 0.
                            if (sample == null) {
                                return;
                            }
                            sample.invoke(innerImpl, 0);
                        }

                        @Override
                        public Object invoke(Object first, Object second, Object third) {
                            invoke((mk0) first, (jo0) second, ((Number) third).intValue());
                            return c15.a;
                        }
                    }, composerImpl), composerImpl, dirty >> 3 & 0xe | 0x186000, 44);
        }
        su3 restartScope = composerImpl.t();
        if (restartScope != null) {
            // pl3 with tag 1 stores the arguments and the original changed value for UploadPage;
            // RequirementsPage stores the same arguments with tag 0.
            restartScope.d = new pl3(page, header, actions, sample, changed, (byte) 1);
        }
    }

    private static final c15 UploadPage$lambda$4(PoaPage page, Function2 header, PoaActions actions, Function2 sample,
            int changed, jo0 composer, int force) {
        // Re-run entry that sets bit 0 of changed; force is not read.
        UploadPage(page, header, actions, sample, composer, w96.c(changed | 1));
        return c15.a;
    }

    /**
     * Document-type picker for the detected country; capture and upload actions appear once a country is known.
     */
    private static final void RequirementsPage(PoaPage page, Function2 header, PoaActions actions, Function2 sample,
            jo0 composer, int changed) {
        unnamed.Composer composerImpl = (unnamed.Composer) composer;
        composerImpl.c0(-1269096359);
        int dirty;
        // Same four slots and the same 1171/1170 skip test as UploadPage: page, header, actions,
        // sample.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(page) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.h(header) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.f(actions) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(sample) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && composerImpl.D()) {
            composerImpl.U();
        } else {
            composerImpl.a0(-271160321);
            List actionList;
            // With no country, kg1.a stands in for the action list. With a country, Take photo
            // (calls takePhoto) and a SECONDARY Upload file (calls chooseFile) are built, and the
            // third argument of each is true only when a type is selected.
            if (page.getCountry() == null) {
                actionList = kg1.a;
            } else {
                String takePhotoLabel = ff6.c(composerImpl, R.string.vf_take_photo);
                unnamed.ActionCallback takePhoto = actions.getTakePhoto();
                VfAction takePhotoAction = new VfAction(takePhotoLabel, null, page.getSelectedType() != null, false,
                        Integer.valueOf(R.drawable.ic_vf_scan), takePhoto, 10, null);
                actionList = oj0.j(new VfAction[]{takePhotoAction,
                        new VfAction(ff6.c(composerImpl, R.string.vf_upload_file), FlowButtonKind.SECONDARY,
                                page.getSelectedType() != null, false, Integer.valueOf(R.drawable.ic_vf_upload),
                                actions.getChooseFile(), 8, null)});
            }
            composerImpl.p(false);
            // Apart from the action list, the layout matches UploadPage: header first,
            // AcceptedLink in the fifth argument, the body last, and the header slot moved by
            // dirty >> 3 & 0xe.
            VfBlocksKt.VfScreen((unnamed.BinaryFunction) header, actionList, null, false,
                    hf2.c(1611819420, new Function3() {
                        public final void invoke(mk0 scope, jo0 innerComposer, int innerChanged) {
                            scope.getClass();
                            if ((innerChanged & 17) == 16) {
                                qo0 skipImpl = (qo0) innerComposer;
                                if (skipImpl.D()) {
                                    skipImpl.U();
                                    return;
                                }
                            }
                            AcceptedLink(actions.getShowAccepted(), innerComposer, 0);
                        }

                        @Override
                        public Object invoke(Object first, Object second, Object third) {
                            invoke((mk0) first, (jo0) second, ((Number) third).intValue());
                            return c15.a;
                        }
                    }, composerImpl), null,
                    hf2.c(-788813990, new Function3() {
                        public static c15 buildRequirementRows(PoaPage rowsPage, PoaActions rowsActions,
                                VfListScope listScope) {
                            // Static helper called by the remembered row builder; it only
                            // forwards.
                            return addRequirementRows(rowsPage, rowsActions, listScope);
                        }

                        private static final c15 addRequirementRows(PoaPage rowsPage, PoaActions rowsActions,
                                VfListScope listScope) {
                            listScope.getClass();
                            // Adds one RequirementRow per type in the page's type order, each
                            // wrapped in jn0 and added through listScope.row.
                            for (POADocumentType type : rowsPage.getTypes()) {
                                RequirementRow row = new RequirementRow(rowsPage, type, rowsActions);
                                listScope.row(new jn0(-70940906, true, row));
                            }
                            return c15.a;
                        }

                        public final void invoke(mk0 scope, jo0 innerComposer, int innerChanged) {
                            scope.getClass();
                            if ((innerChanged & 17) == 16) {
                                qo0 skipImpl = (qo0) innerComposer;
                                if (skipImpl.D()) {
                                    skipImpl.U();
                                    return;
                                }
                            }
                            VfBlocksKt.VfHead(ff6.c(innerComposer, R.string.poa_select_title),
                                    ff6.c(innerComposer, R.string.poa_page_desc), false, null, false, (unnamed.Composer) innerComposer, 0,
                                    28);
                            // countryShown becomes c15.a only after CountryRow is drawn, so the
                            // no-countries note below is drawn exactly when the page has no
                            // country.
                            Country country = page.getCountry();
                            unnamed.Composer innerImpl = (unnamed.Composer) innerComposer;
                            innerImpl.a0(-2016922611);
                            String accepted = null;
                            c15 countryShown;
                            if (country == null) {
                                countryShown = null;
                            } else {
                                CountryRow(country, page.getCanChangeCountry(), actions.getChangeCountry(), innerImpl,
                                        0);
                                countryShown = c15.a;
                            }
                            innerImpl.p(false);
                            innerImpl.a0(-2016922969);
                            if (countryShown == null) {
                                VfBlocksKt.VfNote(ff6.c(innerImpl, R.string.poa_no_countries_configured), null,
                                        0, null, null, innerImpl, 0, 30);
                            }
                            innerImpl.p(false);
                            z13 listModifier = ud6.b(w13.a);
                            innerImpl.a0(-2016915566);
                            // The row builder is rebuilt when h reports a new page, when f reports
                            // new actions, or when the slot still holds io0.a. Otherwise the
                            // stored builder is reused, and it reads page and actions from its
                            // capture.
                            boolean changedRows = innerImpl.h(page) | innerImpl.f(actions);
                            Object rows = innerImpl.O();
                            if (changedRows || rows == io0.a) {
                                rows = (unnamed.ActionsHolder) listScope -> buildRequirementRows(page, actions, (VfListScope) listScope);
                                innerImpl.k0(rows);
                            }
                            unnamed.ActionsHolder rowsBuilder = (unnamed.ActionsHolder) rows;
                            innerImpl.p(false);
                            VfBlocksKt.VfList((unnamed.Modifier2) listModifier, false, rowsBuilder, innerImpl, 6, 2);
                            // When vfJoinedWithOr returns null the any-language wording is used;
                            // otherwise the joined list fills poa_accepted_desc.
                            String languagesText = VfBlocksKt.vfJoinedWithOr(page.getLanguages(), innerImpl, 0);
                            innerImpl.a0(-2016879585);
                            if (languagesText != null) {
                                accepted = ff6.b(R.string.poa_accepted_desc, new Object[]{languagesText}, innerImpl);
                            }
                            innerImpl.p(false);
                            innerImpl.a0(-2016880506);
                            if (accepted == null) {
                                accepted = ff6.c(innerImpl, R.string.poa_accepted_desc_any_language);
                            }
                            innerImpl.p(false);
                            String note;
                            // Without a selected type, the note only asks the user to choose one.
                            // With a type, the formatted cutoff and the accepted-language text go
                            // through am.t and are joined with ". ". formattedCutoff gives null
                            // when the page has no cutoff.
                            if (page.getSelectedType() == null) {
                                innerImpl.a0(-2016874058);
                                note = ff6.c(innerImpl, R.string.poa_choose_type_date);
                                innerImpl.p(false);
                            } else {
                                innerImpl.a0(-2016870437);
                                note = nj0.G(am.t(new String[]{formattedCutoff(page, innerImpl, 0), accepted}), ". ",
                                        null, null, null, 62);
                                innerImpl.p(false);
                            }
                            VfBlocksKt.VfSmall_FNF3uiM(note, null, 0L, innerImpl, 0, 6);
                            // When given, sample is drawn after the note with flags 0, as on the
                            // upload page.
                            if (sample == null) {
                                return;
                            }
                            sample.invoke(innerImpl, 0);
                        }

                        @Override
                        public Object invoke(Object first, Object second, Object third) {
                            invoke((mk0) first, (jo0) second, ((Number) third).intValue());
                            return c15.a;
                        }
                    }, composerImpl), composerImpl, dirty >> 3 & 0xe | 0x186000, 44);
        }
        su3 restartScope = composerImpl.t();
        if (restartScope != null) {
            // Tag 0 here, against tag 1 for UploadPage's pl3.
            restartScope.d = new pl3(page, header, actions, sample, changed, (byte) 0);
        }
    }

    private static final c15 RequirementsPage$lambda$3(PoaPage page, Function2 header, PoaActions actions, Function2 sample,
            int changed, jo0 composer, int force) {
        RequirementsPage(page, header, actions, sample, composer, w96.c(changed | 1));
        return c15.a;
    }

    /** Selected country row; tappable, with a "change" hint, when the country can be changed. */
    private static final void CountryRow(Country country, boolean canChange, Function0 onChange, jo0 composer,
            int changed) {
        ue spacedAlignment = ue.l;
        unnamed.Composer composerImpl = (unnamed.Composer) composer;
        composerImpl.c0(-49968798);
        // Three slots: country 0x6 (compared with f), canChange 0x30 (g) and onChange 0x180 (h).
        // The skip test keeps 147 = 1+2+16+128 and expects 146.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(country) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(canChange) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.h(onChange) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composerImpl.D()) {
            composerImpl.U();
        } else {
            k04 shape = l04.b(16.0F);
            z13 modifier = w13.a;
            z13 sized = d.i(d.e(modifier, 1.0F), 52.0F, 0.0F, 2);
            FlowColors.Companion companion = FlowColors.Companion;
            // Full-width row bordered by nb6.a in the theme's line color on the 16 shape. The
            // click modifier from a.f, with onChange and role wz3(0), is appended only when
            // canChange, so a fixed country row gets no click handler.
            z13 rowModifier = androidx.compose.foundation.layout.a.j(
                    nb6.a(sized, 1.0F, companion.getCurrent().getLine_0d7_KjU(), shape)
                            .e(canChange ? a.f(modifier, false, null, new wz3(0), onChange, 3) : modifier),
                    16.0F, 12.0F);
            ax verticalAlignment = e62.m;
            q04 rowPolicy = p04.a(new pl(14.0F, true, spacedAlignment), verticalAlignment, composerImpl, 54);
            int keyHash = df6.c(composerImpl);
            ph3 localMap = composerImpl.l();
            z13 materialized = bm4.d(composerImpl, rowModifier);
            eo0.c0.getClass();
            Function0 factory = do0.b;
            // Same node emission sequence as elsewhere in the class. The key hash is stored only
            // when S is set or bg2.a reports a different stored value.
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            ue setPolicy = do0.f;
            ii6.b(composerImpl, setPolicy, rowPolicy);
            ue setLocals = do0.e;
            ii6.b(composerImpl, setLocals, localMap);
            ue setKeyHash = do0.g;
            if (composerImpl.S || !bg2.a(composerImpl.O(), keyHash)) {
                st0.x(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ue setModifier = do0.d;
            ii6.b(composerImpl, setModifier, materialized);
            // Flag drawn from country.getCode() at size 24.
            RemoteFlagViewKt.RemoteFlagView_DzVHIIc(country.getCode(), 24.0F, false, null, composerImpl, 48, 12);
            // Weight 1 with fill true gives the label and name column the space left between the
            // flag and the change hint.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            lk0 columnPolicy = jk0.a(new pl(2.0F, true, spacedAlignment), e62.p, composerImpl, 6);
            int columnKeyHash = df6.c(composerImpl);
            ph3 columnLocalMap = composerImpl.l();
            z13 columnMaterialized = bm4.d(composerImpl, weight);
            composerImpl.e0();
            // The column repeats the node sequence, reusing factory and the setter keys read for
            // the row.
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            ii6.b(composerImpl, setPolicy, columnPolicy);
            ii6.b(composerImpl, setLocals, columnLocalMap);
            if (composerImpl.S || !bg2.a(composerImpl.O(), columnKeyHash)) {
                st0.x(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            ii6.b(composerImpl, setModifier, columnMaterialized);
            // A fixed country label in subtle text above the country name in the heading color.
            String label = ff6.c(composerImpl, R.string.poa_address_country);
            FlowType type = FlowType.INSTANCE;
            lv4 rowText = type.getRowText();
            qu4.b(label, null, companion.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false,
                    0, 0, rowText, composerImpl, 0, 0, 65530);
            String name = country.getName();
            lv4 rowTitle = type.getRowTitle();
            qu4.b(name, null, companion.getCurrent().getHeading_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0, rowTitle, composerImpl, 0, 0, 65530);
            composerImpl.p(true);
            composerImpl.a0(-764871497);
            // The accent change hint follows canChange, the same flag that adds the click
            // modifier.
            if (canChange) {
                String changeLabel = ff6.c(composerImpl, R.string.vf_change);
                lv4 chip = type.getChip();
                qu4.b(changeLabel, null, companion.getCurrent().getAccent_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, chip, composerImpl, 0, 0, 65530);
            }
            composerImpl.p(false);
            composerImpl.p(true);
        }
        su3 restartScope = composerImpl.t();
        if (restartScope != null) {
            // lu with tag 6 holds country, canChange, onChange and the original changed for the
            // re-run.
            restartScope.d = new lu(country, canChange, onChange, changed, (byte) 6);
        }
    }

    private static final c15 CountryRow$lambda$8(Country country, boolean canChange, Function0 onChange, int changed,
            jo0 composer, int force) {
        CountryRow(country, canChange, onChange, composer, w96.c(changed | 1));
        return c15.a;
    }

    /** Text button that opens the accepted-documents list. */
    private static final void AcceptedLink(Function0 onClick, jo0 composer, int changed) {
        unnamed.Composer composerImpl = (unnamed.Composer) composer;
        composerImpl.c0(1283490251);
        // Single slot for onClick, skipped when dirty & 3 is 2 and D() holds. The text button
        // receives dirty & 0xe as its first slot plus 0x30000000, and its label comes from
        // ComposableSingletons.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composerImpl.D()) {
            composerImpl.U();
        } else {
            hc6.b(onClick, null, false, null, null, null,
                    ComposableSingletons$PoaScreensKt.INSTANCE.getLambda_2$sdk_core_release(),
                    composerImpl, dirty & 0xe | 0x30000000, 510);
        }
        su3 restartScope = composerImpl.t();
        if (restartScope != null) {
            // z91 with tag 4 stores onClick and changed.
            restartScope.d = new z91(onClick, changed, (byte) 4);
        }
    }

    private static final c15 AcceptedLink$lambda$5(Function0 onClick, int changed, jo0 composer, int force) {
        AcceptedLink(onClick, composer, w96.c(changed | 1));
        return c15.a;
    }

    /**
     * Rejection screen: icon, title and description for the rejection kind, plus the actions that fit it.
     */
    private static final void Rejection(PoaPage page, PoaRejection rejection, Function2 header, PoaActions actions,
            jo0 composer, int changed) {
        unnamed.Composer composerImpl = (unnamed.Composer) composer;
        composerImpl.c0(715848913);
        // Slots: page 0x6 (h), rejection 0x30 (f), header 0x180 (h), actions 0xc00 (f). The skip
        // test is the same 1171/1170 pair the pages use.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(page) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.f(rejection) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.h(header) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.f(actions) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && composerImpl.D()) {
            composerImpl.U();
        } else {
            // context is read for every kind, but only OTHER passes it to ErrorMapping. company
            // fills the descriptions of NOT_ACCEPTED and NAME, and, together with the languages,
            // of LANGUAGE.
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.getLocalContext());
            String company = VfBlocksKt.vfCompany(false, composerImpl, 0, 1);
            String uploadAnother = ff6.c(composerImpl, R.string.poa_upload_another);
            // Default actions for every kind: primary Upload another calling chooseAnother, and
            // secondary quiet See accepted calling showAccepted. Later steps may relabel the
            // primary, and may replace the secondary or set it to null.
            unnamed.ActionCallback chooseAnother = actions.getChooseAnother();
            VfAction primaryAction = new VfAction(uploadAnother, null, false, false, null, chooseAnother, 30, null);
            String seeAccepted = ff6.c(composerImpl, R.string.poa_see_accepted);
            FlowButtonKind quietKind = FlowButtonKind.QUIET;
            unnamed.ActionCallback showAccepted = actions.getShowAccepted();
            VfAction secondaryAction = new VfAction(seeAccepted, quietKind, false, false, null, showAccepted, 28,
                    null);
            Locale sdkLocale = DiditSdk.INSTANCE.getSdkLocale$sdk_core_release();
            PoaRejectionKind kind = rejection.getKind();
            int[] kindMapping = WhenMappings.$EnumSwitchMapping$1;
            oz4 content;
            // kindMapping turns the enum ordinal into 1 to 8; a kind without a mapping reads 0 and
            // reaches the default throw. Each case builds an oz4 of icon, title and description.
            switch (kindMapping[kind.ordinal()]) {
            case 1: {
                composerImpl.a0(-1978292314);
                Integer icon = R.drawable.ic_flow_file_search;
                String title = ff6.c(composerImpl, R.string.poa_rej_type_title);
                // NOT_ACCEPTED: file-search icon and a description that names the company from
                // vfCompany.
                String description = ff6.b(R.string.poa_rej_type_desc, new Object[]{company}, composerImpl);
                content = new oz4(icon, title, description);
                composerImpl.p(false);
                break;
            }
            case 2: {
                composerImpl.a0(-1978286689);
                Integer icon = R.drawable.ic_flow_map_pin;
                String title = ff6.c(composerImpl, R.string.poa_rej_address_title);
                String description = ff6.c(composerImpl, R.string.poa_rej_address_desc);
                content = new oz4(icon, title, description);
                composerImpl.p(false);
                break;
            }
            case 3: {
                composerImpl.a0(-1978281174);
                Integer icon = R.drawable.ic_vf_languages;
                String title = ff6.c(composerImpl, R.string.poa_rej_language_title);
                String languagesText = VfBlocksKt.vfJoinedWithOr(page.getLanguages(), composerImpl, 0);
                composerImpl.a0(-1978276511);
                // LANGUAGE: with configured languages, the description names the company and the
                // joined list; when vfJoinedWithOr returns null, the any-language wording is used.
                String accepted = languagesText == null ? null
                        : ff6.b(R.string.poa_rej_language_desc, new Object[]{company, languagesText}, composerImpl);
                composerImpl.p(false);
                String description = accepted == null ? ff6.c(composerImpl, R.string.poa_rej_language_desc_any)
                        : accepted;
                content = new oz4(icon, title, description);
                composerImpl.p(false);
                break;
            }
            case 4: {
                composerImpl.a0(-1978270436);
                Integer icon = R.drawable.ic_vf_flag;
                String poaRejCountryTitle = ff6.c(composerImpl, R.string.poa_rej_country_title);
                Country country = page.getCountry();
                composerImpl.a0(-1978266500);
                // COUNTRY: the page's country name goes into the description; with no country the
                // generic wording is used.
                String countryDesc = country == null ? null
                        : ff6.b(R.string.poa_rej_country_desc, new Object[]{country.getName()}, composerImpl);
                composerImpl.p(false);
                String description = countryDesc == null ? ff6.c(composerImpl, R.string.poa_rej_country_desc_any)
                        : countryDesc;
                content = new oz4(icon, poaRejCountryTitle, description);
                composerImpl.p(false);
                break;
            }
            case 5: {
                composerImpl.a0(-1978261347);
                Integer icon = R.drawable.ic_vf_user;
                String title = ff6.c(composerImpl, R.string.poa_rej_name_title);
                String description = ff6.b(R.string.poa_rej_name_desc, new Object[]{company}, composerImpl);
                content = new oz4(icon, title, description);
                composerImpl.p(false);
                break;
            }
            case 6: {
                composerImpl.a0(-1978256000);
                Integer icon = R.drawable.ic_vf_scan;
                String title = ff6.c(composerImpl, R.string.poa_rej_unreadable_title);
                String description = ff6.c(composerImpl, R.string.poa_rej_unreadable_desc);
                content = new oz4(icon, title, description);
                composerImpl.p(false);
                break;
            }
            case 7: {
                composerImpl.a0(-1978250236);
                Integer icon = R.drawable.ic_vf_calendar;
                String poaRejOldTitle = ff6.c(composerImpl, R.string.poa_rej_old_title);
                String oldDesc;
                // TOO_OLD picks its description in this order. Printed expiration comes first.
                // Otherwise a positive maxAgeMonths is used: 6 gives cutoffDate(6,
                // page.getToday()) formatted in the SDK locale. For null, 0 or a negative value,
                // the any wording is used.
                if (rejection.getPrintedExpiration()) {
                    composerImpl.a0(-1978245319);
                    oldDesc = ff6.c(composerImpl, R.string.error_poa_document_expired_printed);
                    composerImpl.p(false);
                } else if (rejection.getMaxAgeMonths() != null && rejection.getMaxAgeMonths().intValue() > 0) {
                    composerImpl.a0(-1978240131);
                    PoaRules rules = PoaRules.INSTANCE;
                    oldDesc = ff6.b(R.string.poa_rej_old_desc,
                            new Object[]{rules.formatDate(rules.cutoffDate(rejection.getMaxAgeMonths(),
                                    page.getToday()), sdkLocale)}, composerImpl);
                    composerImpl.p(false);
                } else {
                    composerImpl.a0(-1978235349);
                    oldDesc = ff6.c(composerImpl, R.string.poa_rej_old_desc_any);
                    composerImpl.p(false);
                }
                content = new oz4(icon, poaRejOldTitle, oldDesc);
                composerImpl.p(false);
                break;
            }
            case 8: {
                composerImpl.a0(-1978229564);
                // OTHER closes its group before building the content. The title and description
                // come from ErrorMapping for the rejection code, using the local Android context.
                composerImpl.p(false);
                Integer icon = R.drawable.ic_flow_file_search;
                ErrorMapping mapping = ErrorMapping.INSTANCE;
                String errorMessage = mapping.getErrorMessage(context, rejection.getCode());
                String errorDescription = mapping.getErrorDescription(context, rejection.getCode());
                content = new oz4(icon, errorMessage, errorDescription);
                break;
            }
            default:
                throw st0.e(-1978292302, composerImpl, false);
            }
            // The body lambda captures these three unpacked values rather than the oz4.
            int icon = ((Number) content.a).intValue();
            String title = (String) content.b;
            String description = (String) content.c;
            // A second pass on the same mapping only relabels the primary action. NO_ADDRESS asks
            // for another page and UNREADABLE asks to upload again; both still call chooseAnother,
            // and every other kind keeps Upload another.
            switch (kindMapping[rejection.getKind().ordinal()]) {
            case 2: {
                composerImpl.a0(-1978220519);
                String label = ff6.c(composerImpl, R.string.poa_upload_another_page);
                unnamed.ActionCallback chooseAnotherPage = actions.getChooseAnother();
                primaryAction = new VfAction(label, null, false, false, null, chooseAnotherPage, 30, null);
                composerImpl.p(false);
                break;
            }
            case 6: {
                composerImpl.a0(-1978216334);
                String label = ff6.c(composerImpl, R.string.poa_upload_again);
                unnamed.ActionCallback chooseAgain = actions.getChooseAnother();
                primaryAction = new VfAction(label, null, false, false, null, chooseAgain, 30, null);
                composerImpl.p(false);
                break;
            }
            default:
                composerImpl.a0(-1978213173);
                composerImpl.p(false);
                break;
            }
            PoaRejectionKind kind2 = rejection.getKind();
            composerImpl.a0(-1978211617);
            // Secondary action by kind: COUNTRY shows Change country calling changeCountry, but
            // only when the page allows it, and none otherwise. TOO_OLD shows none, and every
            // other kind keeps See accepted.
            if (kind2 == PoaRejectionKind.COUNTRY) {
                String label = ff6.c(composerImpl, R.string.poa_change_country);
                unnamed.ActionCallback changeCountry = actions.getChangeCountry();
                secondaryAction = new VfAction(label, quietKind, false, false, null, changeCountry, 28, null);
                if (!page.getCanChangeCountry()) {
                    secondaryAction = null;
                }
            } else if (kind2 == PoaRejectionKind.TOO_OLD) {
                secondaryAction = null;
            }
            composerImpl.p(false);
            // The primary action and a possibly null secondary are passed through am.t. dirty >> 6
            // & 0xe moves the header slot (0x380) into VfScreen's first slot.
            VfBlocksKt.VfScreen((unnamed.BinaryFunction) header, am.t(new VfAction[]{primaryAction, secondaryAction}), null, true, null, null,
                    hf2.c(730687890, new Function3() {
                        public final void invoke(mk0 scope, jo0 innerComposer, int innerChanged) {
                            scope.getClass();
                            // Scope tracking and the 0x13/18 skip test work as in the NotReceived
                            // body.
                            if ((innerChanged & 6) == 0) {
                                innerChanged |= ((qo0) innerComposer).f(scope) ? 4 : 2;
                            }
                            if ((innerChanged & 19) == 18) {
                                qo0 skipImpl = (qo0) innerComposer;
                                if (skipImpl.D()) {
                                    skipImpl.U();
                                    return;
                                }
                            }
                            // Every rejection uses the same FlowMarkTone; only the icon, title and
                            // description vary by kind.
                            VfUploadKt.VfAlertBody(scope, icon, FlowMarkTone.REVIEW, title, description, null, false,
                                    null, innerComposer, innerChanged & 0xe | 0x180, 112);
                        }

                        @Override
                        public Object invoke(Object first, Object second, Object third) {
                            invoke((mk0) first, (jo0) second, ((Number) third).intValue());
                            return c15.a;
                        }
                    }, composerImpl), composerImpl, dirty >> 6 & 0xe | 0x180c00, 52);
        }
        su3 restartScope = composerImpl.t();
        if (restartScope != null) {
            // sg0 with tag 8 stores page, rejection, header, actions and changed.
            restartScope.d = new sg0(page, rejection, header, actions, changed, (byte) 8);
        }
    }

    public static final c15 Rejection$lambda$13(PoaPage page, PoaRejection rejection, Function2 header,
            PoaActions actions, int changed, jo0 composer, int force) {
        Rejection(page, rejection, header, actions, composer, w96.c(changed | 1));
        return c15.a;
    }

    /** Accepted-types list as a bottom sheet. */
    public static final void PoaAcceptedSheet(List<? extends POADocumentType> types, Function1 ageMonths,
            Map<String, PoaSubtypeConfig> subtypesConfig, List<String> languages, Function0 onDismiss, jo0 composer,
            int changed) {
        // All five arguments are checked with getClass(), so none may be null.
        types.getClass();
        ageMonths.getClass();
        subtypesConfig.getClass();
        languages.getClass();
        onDismiss.getClass();
        unnamed.Composer composerImpl = (unnamed.Composer) composer;
        composerImpl.c0(-861201165);
        int dirty;
        // Five slots, all compared with h: types 0x6, ageMonths 0x30, subtypesConfig 0x180,
        // languages 0xc00, onDismiss 0x6000. The skip test keeps 9363 = 1+2+16+128+1024+8192 and
        // expects 9362.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(types) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.h(ageMonths) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.h(subtypesConfig) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(languages) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.h(onDismiss) ? 16384 : 8192;
        }
        if ((dirty & 9363) == 9362 && composerImpl.D()) {
            composerImpl.U();
        } else {
            // dirty >> 12 & 0xe moves onDismiss (0xE000) into the sheet's first slot, and the
            // sheet is given the theme surface color.
            SdkBottomSheetKt.SdkBottomSheet_TgFrcIs(onDismiss, null,
                    FlowColors.Companion.getCurrent().getSurface_0d7_KjU(), null, null, 0.0F,
                    hf2.c(-966570128, new Function3() {
                        public final void invoke(mk0 scope, jo0 innerComposer, int innerChanged) {
                            scope.getClass();
                            if ((innerChanged & 17) == 16) {
                                qo0 skipImpl = (qo0) innerComposer;
                                if (skipImpl.D()) {
                                    skipImpl.U();
                                    return;
                                }
                            }
                            // The list is called with flags 0, so it compares all five arguments
                            // again itself.
                            PoaAcceptedList(types, ageMonths, subtypesConfig, languages, onDismiss, innerComposer, 0);
                        }

                        @Override
                        public Object invoke(Object first, Object second, Object third) {
                            invoke((mk0) first, (jo0) second, ((Number) third).intValue());
                            return c15.a;
                        }
                    }, composerImpl), composerImpl, dirty >> 12 & 0xe | 0x180000, 58);
        }
        su3 restartScope = composerImpl.t();
        if (restartScope != null) {
            // ql3 with tag 1 for the sheet; the list stores the same arguments with tag 0.
            restartScope.d = new ql3(types, ageMonths, subtypesConfig, languages, onDismiss, changed, (byte) 1);
        }
    }

    private static final c15 PoaAcceptedSheet$lambda$14(List types, Function1 ageMonths, Map subtypesConfig,
            List languages, Function0 onDismiss, int changed, jo0 composer, int force) {
        PoaAcceptedSheet(types, ageMonths, subtypesConfig, languages, onDismiss, composer, w96.c(changed | 1));
        return c15.a;
    }

    /**
     * Accepted document types, each with its age window and its enabled subtypes sorted by the SDK locale's
     * collation.
     */
    public static final void PoaAcceptedList(List<? extends POADocumentType> types, Function1 ageMonths,
            Map<String, PoaSubtypeConfig> subtypesConfig, List<String> languages, Function0 onDismiss, jo0 composer,
            int changed) {
        types.getClass();
        ageMonths.getClass();
        subtypesConfig.getClass();
        languages.getClass();
        onDismiss.getClass();
        unnamed.Composer composerImpl = (unnamed.Composer) composer;
        composerImpl.c0(1118209406);
        // Same five slots and the same 9363/9362 skip test as PoaAcceptedSheet.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(types) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.h(ageMonths) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.h(subtypesConfig) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(languages) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.h(onDismiss) ? 16384 : 8192;
        }
        if ((dirty & 9363) == 9362 && composerImpl.D()) {
            composerImpl.U();
        } else {
            composerImpl.a0(1025623616);
            // The collator is created from the SDK locale only while the slot holds io0.a, so
            // later passes reuse the first one.
            Object cached = composerImpl.O();
            nh6 empty = io0.a;
            if (cached == empty) {
                cached = Collator.getInstance(DiditSdk.INSTANCE.getSdkLocale$sdk_core_release());
                composerImpl.k0(cached);
            }
            Comparator collator = (Collator) cached;
            composerImpl.p(false);
            // An outer full-width column holds the sheet header, the description, the type list
            // and the closing note.
            w13 modifier = w13.a;
            z13 fillWidth = d.e(modifier, 1.0F);
            zw horizontalAlignment = e62.p;
            nl verticalArrangement = jz0.c;
            lk0 columnPolicy = jk0.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
            int keyHash = df6.c(composerImpl);
            ph3 localMap = composerImpl.l();
            z13 materialized = bm4.d(composerImpl, fillWidth);
            eo0.c0.getClass();
            Function0 factory = do0.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            ue setPolicy = do0.f;
            ii6.b(composerImpl, setPolicy, columnPolicy);
            ue setLocals = do0.e;
            ii6.b(composerImpl, setLocals, localMap);
            ue setKeyHash = do0.g;
            if (composerImpl.S || !bg2.a(composerImpl.O(), keyHash)) {
                st0.x(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ue setModifier = do0.d;
            ii6.b(composerImpl, setModifier, materialized);
            String title = ff6.c(composerImpl, R.string.poa_accepted_title);
            // dirty >> 9 moves onDismiss (0xE000) to 0x70, FlowSheetHeader's second slot, and
            // languages (0x1c00) to 0xe, vfJoinedWithOr's first slot.
            int shifted = dirty >> 9;
            FlowSheetsKt.FlowSheetHeader(title, onDismiss, null, composerImpl, shifted & 0x70, 4);
            // As in RequirementsPage, the description falls back to the any-language wording when
            // vfJoinedWithOr returns null.
            String languagesText = VfBlocksKt.vfJoinedWithOr(languages, composerImpl, shifted & 0xe);
            composerImpl.a0(-1111806831);
            String accepted;
            if (languagesText == null) {
                accepted = null;
            } else {
                accepted = ff6.b(R.string.poa_accepted_desc, new Object[]{languagesText}, composerImpl);
            }
            composerImpl.p(false);
            composerImpl.a0(-1111807609);
            String description = accepted == null ? ff6.c(composerImpl, R.string.poa_accepted_desc_any_language)
                    : accepted;
            composerImpl.p(false);
            VfBlocksKt.VfSmall_FNF3uiM(description,
                    androidx.compose.foundation.layout.a.m(modifier, 20.0F, 0.0F, 20.0F, 8.0F, 2), 0L, composerImpl,
                    48, 4);
            z13 listModifier = androidx.compose.foundation.layout.a.m(
                    kd6.c(d.e(modifier, 1.0F), kd6.a(composerImpl)), 20.0F, 0.0F, 20.0F, 24.0F, 2);
            lk0 listPolicy = jk0.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
            int listKeyHash = df6.c(composerImpl);
            ph3 listLocalMap = composerImpl.l();
            z13 listMaterialized = bm4.d(composerImpl, listModifier);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            ii6.b(composerImpl, setPolicy, listPolicy);
            ii6.b(composerImpl, setLocals, listLocalMap);
            if (composerImpl.S || !bg2.a(composerImpl.O(), listKeyHash)) {
                st0.x(listKeyHash, composerImpl, listKeyHash, setKeyHash);
            }
            ii6.b(composerImpl, setModifier, listMaterialized);
            composerImpl.a0(203794130);
            // For each type, in the given order, a "type · window" label is drawn, followed by a
            // list of its enabled subtypes.
            Iterator<? extends POADocumentType> iterator = types.iterator();
            while (iterator.hasNext()) {
                String[] heading = new String[2];
                POADocumentType type = iterator.next();
                // ageMonths gives the type's window. windowText turns null or a negative value
                // into the any wording and 0 or more into the months plural, so 3 yields the type
                // name, " · " and the 3-month form.
                Integer months = (Integer) ageMonths.invoke(type);
                heading[0] = ff6.c(composerImpl, type.getDisplayNameResId());
                heading[1] = windowText(months, composerImpl, 0);
                VfBlocksKt.VfLabel(nj0.G(oj0.j(heading), " \u00b7 ", null, null, null, 62),
                        androidx.compose.foundation.layout.a.m(modifier, 0.0F, 14.0F, 0.0F, 4.0F, 5), composerImpl, 48,
                        0);
                composerImpl.a0(203807148);
                Map<String, Integer> labels = PoaSubtypes.INSTANCE.labelsFor(type);
                LinkedHashMap enabledLabels = new LinkedHashMap<>();
                // A subtype stays unless subtypesConfig has an entry for its key with enabled
                // false; a key missing from the config counts as enabled. LinkedHashMap keeps the
                // order of labelsFor, though the rows are sorted next.
                for (Map.Entry entry : labels.entrySet()) {
                    PoaSubtypeConfig config = subtypesConfig.get((String) entry.getKey());
                    if (config != null && !config.getEnabled()) {
                        continue;
                    }
                    enabledLabels.put(entry.getKey(), entry.getValue());
                }
                ArrayList rows = new ArrayList<>(enabledLabels.size());
                for (Map.Entry entry : (Set<Map.Entry>) enabledLabels.entrySet()) {
                    String key = (String) entry.getKey();
                    String label = ff6.c(composerImpl, ((Number) entry.getValue()).intValue());
                    PoaSubtypeConfig config = subtypesConfig.get(key);
                    // Each row pairs the resolved label with the config's maxAgeMonths, or with
                    // null when the key has no config; AcceptedRowContent later compares that
                    // override with the type's months.
                    Integer maxAge = config != null ? config.getMaxAgeMonths() : null;
                    rows.add(new se3(label, maxAge));
                }
                composerImpl.p(false);
                collator.getClass();
                // Rows go through nj0.U with a comparator that runs the locale collator on the
                // labels (se3.a).
                List sortedRows = nj0.U(rows, new Comparator() {
                    @Override
                    public final int compare(Object left, Object right) {
                        return collator.compare((String) ((se3) left).a, (String) ((se3) right).a);
                    }
                });
                composerImpl.a0(-1556681327);
                // The builder is rebuilt when h reports a new sortedRows, when f reports new
                // months, or when the slot holds io0.a; hi3 receives both values with tag 1.
                boolean changedRows = composerImpl.h(sortedRows) | composerImpl.f(months);
                Object rowsBuilder = composerImpl.O();
                if (changedRows || rowsBuilder == empty) {
                    rowsBuilder = new hi3(sortedRows, months, (byte) 1);
                    composerImpl.k0(rowsBuilder);
                }
                unnamed.ActionsHolder rowsContent = (unnamed.ActionsHolder) rowsBuilder;
                composerImpl.p(false);
                // Each type gets its own VfList with true as the second argument, unlike the
                // single false list on the requirements page.
                VfBlocksKt.VfList(null, true, rowsContent, composerImpl, 48, 1);
            }
            composerImpl.p(false);
            // A fixed not-accepted note follows the lists of all the types.
            VfBlocksKt.VfSmall_FNF3uiM(ff6.c(composerImpl, R.string.poa_not_accepted_note),
                    androidx.compose.foundation.layout.a.m(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13), 0L, composerImpl, 48,
                    4);
            composerImpl.p(true);
            composerImpl.p(true);
        }
        su3 restartScope = composerImpl.t();
        if (restartScope != null) {
            // ql3 with tag 0 holds the five arguments and changed for the list's re-run.
            restartScope.d = new ql3(types, ageMonths, subtypesConfig, languages, onDismiss, changed, (byte) 0);
        }
    }

    private static final c15 PoaAcceptedList$lambda$25$lambda$24$lambda$23$lambda$22$lambda$21(List rows,
            Integer months, VfListScope scope) {
        scope.getClass();
        // Each row keeps the type's months beside its own override, so AcceptedRowContent can hide
        // a window equal to the type's.
        for (se3 row : (List<se3>) rows) {
            String label = (String) row.a;
            Integer override = (Integer) row.b;
            AcceptedRowContent content = new AcceptedRowContent(label, override, months);
            scope.row(new jn0(-618682285, true, content));
        }
        return c15.a;
    }

    private static final c15 PoaAcceptedList$lambda$26(List types, Function1 ageMonths, Map subtypesConfig,
            List languages, Function0 onDismiss, int changed, jo0 composer, int force) {
        PoaAcceptedList(types, ageMonths, subtypesConfig, languages, onDismiss, composer, w96.c(changed | 1));
        return c15.a;
    }

    /**
     * Null when the page has no cutoff; otherwise poa_dated_after with the cutoff formatted by
     * PoaRules in the SDK locale. UploadChips uses it for a chip and RequirementsPage for its
     * note.
     */
    static final String formattedCutoff(PoaPage page, jo0 composer, int changed) {
        unnamed.Composer composerImpl = (unnamed.Composer) composer;
        composerImpl.a0(-756768173);
        Date cutoff = page.getCutoff();
        String datedAfter = cutoff == null ? null
                : ff6.b(R.string.poa_dated_after, new Object[]{PoaRules.INSTANCE.formatDate(cutoff,
                        DiditSdk.INSTANCE.getSdkLocale$sdk_core_release())}, composerImpl);
        composerImpl.p(false);
        return datedAfter;
    }

    private static final String rulesNote(List<String> languages, jo0 composer, int changed) {
        unnamed.Composer composerImpl = (unnamed.Composer) composer;
        composerImpl.a0(582791692);
        ImageProcessor imageProcessor = ImageProcessor.INSTANCE;
        // maxPoaFileSizeMb is read twice, first with false and then with true, and the two numbers
        // fill the note in that order.
        int maxPoaFileSizeMb = imageProcessor.maxPoaFileSizeMb(false);
        int maxPoaFileSizeMb2 = imageProcessor.maxPoaFileSizeMb(true);
        String languagesText = VfBlocksKt.vfJoinedWithOr(languages, composerImpl, changed & 14);
        composerImpl.a0(-1582447522);
        // With languages, the note takes three arguments: the joined languages and then the two
        // limits. Without them, the any-language note takes only the two limits.
        String note = languagesText == null ? null
                : ff6.b(R.string.poa_rules_note, new Object[]{languagesText, Integer.valueOf(maxPoaFileSizeMb),
                        Integer.valueOf(maxPoaFileSizeMb2)}, composerImpl);
        composerImpl.p(false);
        if (note == null) {
            note = ff6.b(R.string.poa_rules_note_any_language,
                    new Object[]{Integer.valueOf(maxPoaFileSizeMb), Integer.valueOf(maxPoaFileSizeMb2)}, composerImpl);
        }
        composerImpl.p(false);
        return note;
    }

    private static final String uploadTitle(POADocumentType documentType, jo0 composer, int changed) {
        unnamed.Composer composerImpl = (unnamed.Composer) composer;
        composerImpl.a0(831957087);
        // A null type maps to -1 and a type without a mapping reads 0; both get the generic title.
        // The values 1, 2 and 3 pick the utility bill, bank statement and government document
        // titles.
        int mapped = documentType == null ? -1 : WhenMappings.$EnumSwitchMapping$0[documentType.ordinal()];
        String title = ff6.c(composerImpl, mapped != 1 ? mapped != 2 ? mapped != 3 ? R.string.poa_upload_title
                : R.string.poa_upload_government_document : R.string.poa_upload_bank_statement
                : R.string.poa_upload_utility_bill);
        composerImpl.p(false);
        return title;
    }

    private static final String uploadingTitle(POADocumentType documentType, jo0 composer, int changed) {
        unnamed.Composer composerImpl = (unnamed.Composer) composer;
        composerImpl.a0(1694551491);
        // Same mapping as uploadTitle, with the uploading strings in place of the upload ones.
        int mapped = documentType == null ? -1 : WhenMappings.$EnumSwitchMapping$0[documentType.ordinal()];
        String title = ff6.c(composerImpl, mapped != 1 ? mapped != 2 ? mapped != 3 ? R.string.poa_uploading_document
                : R.string.poa_uploading_government_document : R.string.poa_uploading_bank_statement
                : R.string.poa_uploading_utility_bill);
        composerImpl.p(false);
        return title;
    }

    /**
     * The age window as text: the months plural when a non-negative window is set, otherwise the "any" wording.
     */
    static final String windowText(Integer months, jo0 composer, int changed) {
        String recent;
        unnamed.Composer composerImpl = (unnamed.Composer) composer;
        composerImpl.a0(936330565);
        // Examples: null or -1 give poa_window_any, while 0 and 6 go to the plural resource, with
        // the count used both as the quantity and as the format argument.
        if (months == null || months.intValue() < 0) {
            composerImpl.a0(-1112743441);
            recent = ff6.c(composerImpl, R.string.poa_window_any);
            composerImpl.p(false);
        } else {
            composerImpl.a0(-1112741751);
            recent = ff6.a(R.plurals.poa_window_months, months, new Object[]{months}, composerImpl);
            composerImpl.p(false);
        }
        composerImpl.p(false);
        return recent;
    }

    /**
     * These public static methods forward unchanged to the private re-run and row-building methods
     * above; force is passed through and is not read there.
     */
    public static c15 restartUploadPage(PoaPage page, Function2 header, PoaActions actions, Function2 sample, int changed,
            jo0 composer, int force) {
        return UploadPage$lambda$4(page, header, actions, sample, changed, composer, force);
    }

    public static c15 restartAcceptedLink(Function0 onClick, int changed, jo0 composer, int force) {
        return AcceptedLink$lambda$5(onClick, changed, composer, force);
    }

    public static c15 restartRejection(PoaPage page, PoaRejection rejection, Function2 header, PoaActions actions,
            int changed, jo0 composer, int force) {
        return Rejection$lambda$13(page, rejection, header, actions, changed, composer, force);
    }

    public static c15 restartPoaScreenContent(PoaView view, int currentStep, int totalSteps, Function0 onClose,
            PoaActions actions, Function2 sample, int changed, int defaultFlags, jo0 composer, int force) {
        return PoaScreenContent$lambda$1(view, currentStep, totalSteps, onClose, actions, sample, changed,
                defaultFlags, composer, force);
    }

    public static c15 restartCountryRow(Country country, boolean canChange, Function0 onChange, int changed, jo0 composer,
            int force) {
        return CountryRow$lambda$8(country, canChange, onChange, changed, composer, force);
    }

    public static c15 restartPoaAcceptedList(List types, Function1 ageMonths, Map subtypesConfig, List languages,
            Function0 onDismiss, int changed, jo0 composer, int force) {
        return PoaAcceptedList$lambda$26(types, ageMonths, subtypesConfig, languages, onDismiss, changed, composer,
                force);
    }

    /**
     * Public route to the accepted-rows builder, which adds one AcceptedRowContent row for each
     * sorted row.
     */
    public static c15 buildAcceptedRows(List rows, Integer months, VfListScope scope) {
        return PoaAcceptedList$lambda$25$lambda$24$lambda$23$lambda$22$lambda$21(rows, months, scope);
    }

    public static c15 restartRequirementsPage(PoaPage page, Function2 header, PoaActions actions, Function2 sample,
            int changed, jo0 composer, int force) {
        return RequirementsPage$lambda$3(page, header, actions, sample, changed, composer, force);
    }

    public static c15 restartPoaAcceptedSheet(List types, Function1 ageMonths, Map subtypesConfig, List languages,
            Function0 onDismiss, int changed, jo0 composer, int force) {
        return PoaAcceptedSheet$lambda$14(types, ageMonths, subtypesConfig, languages, onDismiss, changed, composer,
                force);
    }

    /**
     * Switch tables indexed by enum ordinal. $EnumSwitchMapping$0 maps the three titled
     * POADocumentType constants to 1..3, and $EnumSwitchMapping$1 maps the eight rejection kinds
     * to 1..8; any unlisted constant reads 0.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;
        public static final int[] $EnumSwitchMapping$1;

        static {
            int[] typeMapping = new int[POADocumentType.values().length];
            // Each assignment has its own try, so a constant absent at run time (NoSuchFieldError)
            // leaves only its own entry at 0 and the others are still filled.
            try {
                typeMapping[POADocumentType.UTILITY_BILL.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                typeMapping[POADocumentType.BANK_STATEMENT.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                typeMapping[POADocumentType.GOVERNMENT_ISSUED_DOCUMENT.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$0 = typeMapping;
            // Sized by PoaRejectionKind.values(), so a kind not listed here reads 0 and makes the
            // first switch in Rejection throw.
            int[] kindMapping = new int[PoaRejectionKind.values().length];
            try {
                kindMapping[PoaRejectionKind.NOT_ACCEPTED.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                kindMapping[PoaRejectionKind.NO_ADDRESS.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                kindMapping[PoaRejectionKind.LANGUAGE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                kindMapping[PoaRejectionKind.COUNTRY.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                kindMapping[PoaRejectionKind.NAME.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                kindMapping[PoaRejectionKind.UNREADABLE.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
            try {
                kindMapping[PoaRejectionKind.TOO_OLD.ordinal()] = 7;
            } catch (NoSuchFieldError e) {
            }
            try {
                kindMapping[PoaRejectionKind.OTHER.ordinal()] = 8;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$1 = kindMapping;
        }
    }
}

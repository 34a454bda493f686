/*
 * Builds three Compose screens for the document step: a choice between taking a photo and
 * uploading for one side of a document, a chip with the country's flag and the document label, and
 * a get-ready screen with tips and a camera-permission hint. Each composable packs per-parameter
 * status bits from the caller's flags and the composer, then either runs its body or takes the U()
 * branch. It then stores a lambda capturing its arguments in the scope returned by t(). The
 * private ...Call helpers re-enter a composable with the same arguments and bit 0 ORed into the
 * flags, and the public call... methods forward to those helpers.
 */
package me.didit.sdk.features.document.ui;

import android.content.Context;

import androidx.compose.foundation.layout.a;
import androidx.compose.foundation.layout.d;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import me.didit.sdk.R;
import me.didit.sdk.features.document.components.ChooseIdScreenKt;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.ui.components.HowTo;
import me.didit.sdk.ui.components.HowToLoopKt;
import me.didit.sdk.ui.components.ProblemAction;
import me.didit.sdk.ui.components.ProblemActionStyle;
import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.components.RemoteFlagViewKt;
import me.didit.sdk.ui.components.TipRowKt;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;

import unnamed.ActionCallback;
import unnamed.BankStepState;
import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.BorderShapes;
import unnamed.Borders;
import unnamed.ChoiceScreenLambda;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableLambdas;
import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositeKeyHashes;
import unnamed.CompositionKeys;
import unnamed.CompositionLocalsMap;
import unnamed.CompositionPairs;
import unnamed.ContentActionLambda;
import unnamed.Defaults;
import unnamed.EmptyLists;
import unnamed.FlowTextStyle;
import unnamed.KeyHashUpdater;
import unnamed.LayoutLambda;
import unnamed.LayoutLambda;
import unnamed.Modifier2;
import unnamed.ModifierMaterializer;
import unnamed.NodeConstructor;
import unnamed.PermissionChecks;
import unnamed.RestartScope;
import unnamed.RowMeasurePolicy;
import unnamed.RowPolicies;
import unnamed.ScreenLambda;
import unnamed.SingleLists;
import unnamed.SpacedArrangement;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.UiNode;
import unnamed.UiNodeUpdaters;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.Updaters;
import unnamed.VerticalAlignment;
import unnamed.ResourceStrings;

public final class DocumentCaptureIntroScreensKt {
    /**
     * Draws the choice screen inside ProblemScreenKt.StepScreen: an optional chip, a front- or
     * back-side heading, the take-photo and upload rows, a note and finally extraContent. i
     * carries the caller's status bits, three per parameter in parameter order, and i2 marks
     * defaulted parameters one bit each; only extraContent gets a substitute value when its bit is
     * set.
     */
    public static final void DocumentCaptureChoice(final BinaryFunction onChoice, final boolean back, final Country country, final DocumentType documentType, final ActionCallback onTakePhoto, final ActionCallback onUpload, BinaryFunction extraContent, Composer composer, final int i, final int i2) {
        int $changed;
        Country country2;
        final DocumentType documentType2;
        BinaryFunction content;
        // Both calls throw NullPointerException on a null argument, so onChoice and onUpload are
        // required, while onTakePhoto, country and documentType may be null.
        onChoice.getClass();
        onUpload.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(246470659);
        int $changed2 = i;
        // Each parameter owns a three-bit group starting at bit 1: onChoice uses mask 6, back 48,
        // country 384, and so on up to 1572864 for extraContent. A defaulted parameter gets both
        // bits; otherwise, if the caller left the group empty, a true result from composerImpl.h,
        // g or f adds the higher value (4, 32, ...) and a false result adds the lower one (2, 16,
        // ...).
        if ((i2 & 1) != 0) {
            $changed2 |= 6;
        } else if ((i & 6) == 0) {
            $changed2 |= composerImpl.h(onChoice) ? 4 : 2;
        }
        if ((i2 & 2) != 0) {
            $changed2 |= 48;
        } else if ((i & 48) == 0) {
            $changed2 |= composerImpl.g(back) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            $changed2 |= 384;
            country2 = country;
        } else if ((i & 384) == 0) {
            country2 = country;
            $changed2 |= composerImpl.f(country2) ? 256 : 128;
        } else {
            country2 = country;
        }
        if ((i2 & 8) != 0) {
            $changed2 |= 3072;
            documentType2 = documentType;
        } else if ((i & 3072) == 0) {
            documentType2 = documentType;
            $changed2 |= composerImpl.f(documentType2) ? 2048 : 1024;
        } else {
            documentType2 = documentType;
        }
        if ((i2 & 16) != 0) {
            $changed2 |= 24576;
        } else if ((i & 24576) == 0) {
            $changed2 |= composerImpl.h(onTakePhoto) ? 16384 : 8192;
        }
        if ((i2 & 32) != 0) {
            $changed2 |= 196608;
        } else if ((i & 196608) == 0) {
            $changed2 |= composerImpl.h(onUpload) ? 131072 : 65536;
        }
        if ((i2 & 64) != 0) {
            $changed = $changed2 | 1572864;
        } else if ((i & 1572864) == 0) {
            $changed = $changed2 | (composerImpl.h(extraContent) ? 1048576 : 524288);
        } else {
            $changed = $changed2;
        }
        // 599187 selects bit 0 plus the lower bit of all seven groups, and 599186 is the same
        // without bit 0. The U() branch is taken only when bit 0 is clear, every group has its
        // lower bit set and D() returns true. For example, onChoice flagged 4 leaves bit 1 clear,
        // so the body runs. A defaulted group, with both bits set, counts the same as a group
        // flagged with its lower value.
        if ((599187 & $changed) != 599186 || !composerImpl.D()) {
            if ((i2 & 64) != 0) {
                // When bit 64 of i2 is set, the caller's extraContent is replaced by a shared
                // lambda from ComposableSingletons$DocumentCaptureIntroScreensKt, and that
                // replacement is what the restart lambda later receives.
                content = ComposableSingletons$DocumentCaptureIntroScreensKt.INSTANCE.getLambda_1$sdk_core_release();
            } else {
                content = extraContent;
            }
            final BinaryFunction body = content;
            BinaryFunction resolvedContent = content;
            // onChoice goes in as StepScreen's first argument with its own status bits, ($changed
            // & 14), passed through. The action list is EmptyLists.EMPTY, unlike the get-ready
            // screen, which passes a Continue action.
            ProblemScreenKt.StepScreen(onChoice, EmptyLists.EMPTY, null, null, false, ComposableLambdas.remember(-538692099, new ThreeArgFunction() {
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((BankStepState) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.a;
                }

                public final void invoke(BankStepState StepScreen, Composer stepComposer, int i3) {
                    StepScreen.getClass();
                    // 17 keeps bit 0 and bit 4 of the flags StepScreen passes in; the early return
                    // after U() happens only when bit 4 is set, bit 0 is clear and D() returns
                    // true.
                    if ((i3 & 17) == 16) {
                        ComposerImpl skipComposer = (ComposerImpl) stepComposer;
                        if (skipComposer.D()) {
                            skipComposer.U();
                            return;
                        }
                    }
                    ComposerImpl bodyComposer = (ComposerImpl) stepComposer;
                    bodyComposer.a0(1680443710);
                    // The chip needs a document type, but the country may still be null, in which
                    // case DocumentChip leaves out the flag. The p(false) call below runs whether
                    // or not the chip was drawn.
                    if (documentType2 != null) {
                        DocumentCaptureIntroScreensKt.DocumentChip(country, documentType2, bodyComposer, 0);
                    }
                    bodyComposer.p(false);
                    // back picks the back-side title and false picks the front title; the body
                    // text is the same for both sides.
                    ProblemScreenKt.StepHead(ResourceStrings.text(bodyComposer, back ? R.string.doc_capture_back_title : R.string.doc_capture_front_title), ResourceStrings.text(bodyComposer, R.string.doc_choice_body), bodyComposer, 0);
                    ChooseIdScreenKt.ChoiceGroup(null, ComposableLambdas.remember(1383517647, new BinaryFunction() {
                        @Override
                        public Object invoke(Object obj, Object obj2) {
                            invoke((Composer) obj, ((Number) obj2).intValue());
                            return Unit.a;
                        }

                        public final void invoke(Composer choiceComposer, int i5) {
                            if ((i5 & 3) == 2) {
                                ComposerImpl skipChoiceComposer = (ComposerImpl) choiceComposer;
                                if (skipChoiceComposer.D()) {
                                    skipChoiceComposer.U();
                                    return;
                                }
                            }
                            ActionCallback actionCallback = onTakePhoto;
                            ComposerImpl rowComposer = (ComposerImpl) choiceComposer;
                            rowComposer.a0(1403091678);
                            // A null onTakePhoto removes the camera row and leaves only the upload
                            // row, which is always drawn because onUpload was null-checked on
                            // entry.
                            if (actionCallback != null) {
                                String takeTitle = ResourceStrings.text(rowComposer, R.string.doc_choice_take);
                                String takeDetail = ResourceStrings.text(rowComposer, R.string.doc_choice_take_detail);
                                ChooseIdScreenKt.ChoiceRow_0vH8DBg(takeTitle, ComposableSingletons$DocumentCaptureIntroScreensKt.INSTANCE.getLambda_2$sdk_core_release(), onTakePhoto, takeDetail, false, true, 0.0f, null, rowComposer, 196656, 208);
                            }
                            rowComposer.p(false);
                            String uploadTitle = ResourceStrings.text(rowComposer, R.string.doc_choice_upload);
                            // The upload detail string is formatted with the number 10 as its only
                            // argument.
                            String uploadDetail = ResourceStrings.formatted(R.string.doc_choice_upload_detail, new Object[]{10}, rowComposer);
                            ChooseIdScreenKt.ChoiceRow_0vH8DBg(uploadTitle, ComposableSingletons$DocumentCaptureIntroScreensKt.INSTANCE.getLambda_3$sdk_core_release(), onUpload, uploadDetail, false, false, 0.0f, null, rowComposer, 48, 240);
                        }
                    }, bodyComposer), bodyComposer, 54);
                    String note = ResourceStrings.text(bodyComposer, R.string.doc_choice_note);
                    FlowTextStyle small = FlowType.INSTANCE.getSmall();
                    FlowColors.Companion companion = FlowColors.Companion;
                    TextStyleRenderer.render(note, null, companion.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, small, bodyComposer, 0, 0, 65530);
                    // extraContent, or its default replacement, is drawn last, below the note,
                    // with flags 0.
                    body.invoke(bodyComposer, 0);
                }
            }, composerImpl), composerImpl, ($changed & 14) | 196656, 28);
            content = resolvedContent;
        } else {
            composerImpl.U();
            content = extraContent;
        }
        // When t() returns a scope, its block gets a ChoiceScreenLambda holding the original
        // arguments, the resolved content and the untouched i and i2.
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.block = new ChoiceScreenLambda(onChoice, back, country, documentType, onTakePhoto, onUpload, content, i, i2);
        }
    }

    private static final Unit documentCaptureChoiceCall(BinaryFunction onChoice, boolean back, Country country, DocumentType documentType, ActionCallback onTakePhoto, ActionCallback onUpload, BinaryFunction extraContent, int i, int i2, Composer composer, int j) {
        // Bit 0 is ORed into i before UpdateFlags.update, and i2 is passed unchanged, so the
        // default for extraContent still applies on re-entry.
        DocumentCaptureChoice(onChoice, back, country, documentType, onTakePhoto, onUpload, extraContent, composer, UpdateFlags.update(i | 1), i2);
        return Unit.a;
    }

    /**
     * Draws a bordered row with an optional flag and the document label. type must be non-null,
     * since getClass throws on null, while country may be null.
     */
    public static final void DocumentChip(final Country country, final DocumentType type, Composer composer, final int i) {
        int $changed;
        type.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1769701142);
        int $changed2 = i;
        // country uses mask 6 and type uses mask 48, filled from composerImpl.f as in
        // DocumentCaptureChoice. 19 and 18 then test bit 0 and the two lower bits the same way
        // 599187 and 599186 do for seven parameters.
        if ((i & 6) == 0) {
            $changed = $changed2 | (composerImpl.f(country) ? 4 : 2);
        } else {
            $changed = $changed2;
        }
        if ((i & 48) == 0) {
            $changed |= composerImpl.f(type) ? 32 : 16;
        }
        if ((($changed & 19) != 18) || !composerImpl.D()) {
            Modifier2 $this$padding$iv = ComposeDefaults.modifier;
            Modifier2 modifier$iv = d.i($this$padding$iv, 32.0f, 0.0f, 2);
            FlowColors.Companion companion = FlowColors.Companion;
            Modifier2 this_$iv$iv = a.j(Borders.border(modifier$iv, 1.0f, companion.getCurrent().getLine_0d7_KjU(), BorderShapes.shape()), 10.0f, 4.0f);
            VerticalAlignment verticalArrangement$iv = Defaults.rowAlignment;
            // The row's children are laid out with a 6.0f SpacedArrangement, so the flag and the
            // label are separated by that spacing.
            RowMeasurePolicy measurePolicy$iv = RowPolicies.measurePolicy(new SpacedArrangement(6.0f, true, LayoutLambda.rowSpacingAlignment), verticalArrangement$iv, composerImpl, 54);
            ComposerImpl $composer$iv$iv = composerImpl;
            int compositeKeyHash$iv$iv = CompositeKeyHashes.current($composer$iv$iv);
            CompositionLocalsMap localMap$iv$iv = $composer$iv$iv.l();
            Modifier2 materialized$iv$iv = ModifierMaterializer.materialize($composer$iv$iv, this_$iv$iv);
            UiNode.companion.getClass();
            NodeConstructor nodeFactory = UiNodeUpdaters.nodeConstructor;
            $composer$iv$iv.e0();
            if ($composer$iv$iv.S) {
                $composer$iv$iv.k(nodeFactory);
            } else {
                $composer$iv$iv.n0();
            }
            Updaters.set($composer$iv$iv, UiNodeUpdaters.setMeasurePolicy, measurePolicy$iv);
            Updaters.set($composer$iv$iv, UiNodeUpdaters.setLocalMap, localMap$iv$iv);
            LayoutLambda setCompositeKeyHash$iv = UiNodeUpdaters.setCompositeKeyHash;
            // The key-hash updater runs when S is set or when the value returned by O() differs
            // from the current composite key hash, so an unchanged hash is not written again.
            if ($composer$iv$iv.S || !BitmapIdentityChecker.areEqual($composer$iv$iv.O(), Integer.valueOf(compositeKeyHash$iv$iv))) {
                KeyHashUpdater.update(compositeKeyHash$iv$iv, $composer$iv$iv, compositeKeyHash$iv$iv, setCompositeKeyHash$iv);
            }
            Updaters.set($composer$iv$iv, UiNodeUpdaters.setModifier, materialized$iv$iv);
            composerImpl.a0(826762603);
            // The flag view gets the country code and size 16.0f. With a null country, the flag is
            // omitted and documentLabel receives a null code.
            if (country != null) {
                RemoteFlagViewKt.RemoteFlagView_DzVHIIc(country.getCode(), 16.0f, false, null, composerImpl, 48, 12);
            }
            composerImpl.p(false);
            String labelCode = country != null ? country.getCode() : null;
            // ($changed >> 3) & 14 moves type's bits from positions 4–5 down to 1–2, the slot of
            // documentLabel's first argument; for example, type flagged 32 becomes 4.
            String documentLabel = ChooseIdScreenKt.documentLabel(type, labelCode, composerImpl, ($changed >> 3) & 14);
            FlowTextStyle small = FlowType.INSTANCE.getSmall();
            TextStyleRenderer.render(documentLabel, null, companion.getCurrent().getHeading_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, small, composerImpl, 0, 0, 65530);
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            // The scope block gets a ScreenLambda with the same country, type and original flags,
            // together with the byte 7.
            scope.block = new ScreenLambda(country, type, i, (byte) 7);
        }
    }

    private static final Unit documentChipCall(Country country, DocumentType documentType, int i, Composer composer, int j) {
        DocumentChip(country, documentType, composer, UpdateFlags.update(i | 1));
        return Unit.a;
    }

    /**
     * Shows the get-ready screen: a heading, a looping ID-photo guide, tips on the ID card and on
     * lighting, and a camera hint when the permission is missing. onContinue is passed as
     * StepScreen's first argument, and onAction becomes the single Continue button. Both are
     * required, since getClass throws on null.
     */
    public static final void DocumentGetReadyScreen(final BinaryFunction onContinue, final ActionCallback onAction, Composer composer, final int i) {
        int $changed;
        onContinue.getClass();
        onAction.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-820489181);
        int $changed2 = i;
        if ((i & 6) == 0) {
            $changed = $changed2 | (composerImpl.h(onContinue) ? 4 : 2);
        } else {
            $changed = $changed2;
        }
        if ((i & 48) == 0) {
            $changed |= composerImpl.h(onAction) ? 32 : 16;
        }
        if ((($changed & 19) != 18) || !composerImpl.D()) {
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.getLocalContext());
            composerImpl.a0(-1191817150);
            // The permission is checked only when rememberedValue returns ComposerEmpty.INSTANCE,
            // and the fresh Boolean is handed to k0. Any other value returned by rememberedValue
            // is cast and used without checking the permission again.
            Object it$iv = composerImpl.rememberedValue();
            if (it$iv == ComposerEmpty.INSTANCE) {
                // A result of 0 from PermissionChecks.check for android.permission.CAMERA counts
                // as allowed; any other result later shows the camera hint.
                it$iv = Boolean.valueOf(PermissionChecks.check(context, "android.permission.CAMERA") == 0);
                composerImpl.k0(it$iv);
            }
            final boolean cameraAllowed = (Boolean) it$iv;
            composerImpl.p(false);
            // The one action is a PRIMARY-style button labelled with the common Continue string
            // that calls onAction.
            List<ProblemAction> actions = SingleLists.of(new ProblemAction(ResourceStrings.text(composerImpl, R.string.common_continue), ProblemActionStyle.PRIMARY, false, true, null, onAction));
            ProblemScreenKt.StepScreen(onContinue, actions, null, null, false, ComposableLambdas.remember(-1804034403, new ThreeArgFunction() {
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((BankStepState) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.a;
                }

                public final void invoke(BankStepState StepScreen, Composer stepComposer, int i2) {
                    StepScreen.getClass();
                    if ((i2 & 17) == 16) {
                        ComposerImpl skipComposer = (ComposerImpl) stepComposer;
                        if (skipComposer.D()) {
                            skipComposer.U();
                            return;
                        }
                    }
                    ProblemScreenKt.StepHead(ResourceStrings.text(stepComposer, R.string.doc_ready_title), ResourceStrings.text(stepComposer, R.string.doc_ready_body), stepComposer, 0);
                    String videoLabel = ResourceStrings.text(stepComposer, R.string.doc_ready_video_label);
                    HowToLoopKt.HowToLoop_FJfuzF0(HowTo.ID_PHOTO, videoLabel, null, false, 0.0f, stepComposer, 6, 28);
                    // Both tip rows go into one column node built from the shared column
                    // arrangement and alignment, with the plain default modifier.
                    ColumnMeasurePolicy measurePolicy$iv$iv$iv = CompositionPairs.rememberPair(CompositionKeys.columnArrangement, Defaults.columnAlignment, stepComposer, 0);
                    int compositeKeyHash$iv$iv$iv = CompositeKeyHashes.current(stepComposer);
                    ComposerImpl $composer$iv$iv$iv = (ComposerImpl) stepComposer;
                    CompositionLocalsMap localMap$iv$iv$iv = $composer$iv$iv$iv.l();
                    Modifier2 materialized$iv$iv$iv = ModifierMaterializer.materialize(stepComposer, ComposeDefaults.modifier);
                    UiNode.companion.getClass();
                    NodeConstructor nodeFactory = UiNodeUpdaters.nodeConstructor;
                    $composer$iv$iv$iv.e0();
                    if ($composer$iv$iv$iv.S) {
                        $composer$iv$iv$iv.k(nodeFactory);
                    } else {
                        $composer$iv$iv$iv.n0();
                    }
                    Updaters.set($composer$iv$iv$iv, UiNodeUpdaters.setMeasurePolicy, measurePolicy$iv$iv$iv);
                    Updaters.set($composer$iv$iv$iv, UiNodeUpdaters.setLocalMap, localMap$iv$iv$iv);
                    LayoutLambda setCompositeKeyHash$iv$iv = UiNodeUpdaters.setCompositeKeyHash;
                    if ($composer$iv$iv$iv.S || !BitmapIdentityChecker.areEqual($composer$iv$iv$iv.O(), Integer.valueOf(compositeKeyHash$iv$iv$iv))) {
                        KeyHashUpdater.update(compositeKeyHash$iv$iv$iv, $composer$iv$iv$iv, compositeKeyHash$iv$iv$iv, setCompositeKeyHash$iv$iv);
                    }
                    Updaters.set($composer$iv$iv$iv, UiNodeUpdaters.setModifier, materialized$iv$iv$iv);
                    int vfIdCard = R.drawable.ic_vf_id_card;
                    String idTitle = ResourceStrings.text(stepComposer, R.string.doc_ready_id_title);
                    String idDetail = ResourceStrings.text(stepComposer, R.string.doc_ready_id_detail);
                    TipRowKt.TipRow(vfIdCard, idTitle, idDetail, stepComposer, 0, 0);
                    int vfSun = R.drawable.ic_vf_sun;
                    String lightTitle = ResourceStrings.text(stepComposer, R.string.doc_ready_light_title);
                    String lightDetail = ResourceStrings.text(stepComposer, R.string.doc_ready_light_detail);
                    TipRowKt.TipRow(vfSun, lightTitle, lightDetail, stepComposer, 0, 0);
                    $composer$iv$iv$iv.p(true);
                    // Hint shown only while the camera permission has not been granted
                    if (!cameraAllowed) {
                        String camera = ResourceStrings.text(stepComposer, R.string.doc_ready_camera);
                        FlowTextStyle small = FlowType.INSTANCE.getSmall();
                        FlowColors.Companion companion = FlowColors.Companion;
                        TextStyleRenderer.render(camera, null, companion.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, small, stepComposer, 0, 0, 65530);
                    }
                }
            }, composerImpl), composerImpl, ($changed & 14) | 196608, 28);
        } else {
            composerImpl.U();
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            // The scope block gets a ContentActionLambda with both callbacks, the original i and
            // the byte 0.
            scope.block = new ContentActionLambda(onContinue, onAction, i, (byte) 0);
        }
    }

    private static final Unit documentGetReadyScreenCall(BinaryFunction onContinue, ActionCallback onAction, int i, Composer composer, int j) {
        DocumentGetReadyScreen(onContinue, onAction, composer, UpdateFlags.update(i | 1));
        return Unit.a;
    }

    /**
     * Public forwarders to the private ...Call helpers, passing the arguments on in the same
     * order.
     */
    public static Unit callDocumentCaptureChoice(BinaryFunction binaryFunction, boolean z, Country country, DocumentType documentType, ActionCallback actionCallback, ActionCallback actionCallback2, BinaryFunction binaryFunction2, int i, int i2, Composer composer, int i3) {
        return documentCaptureChoiceCall(binaryFunction, z, country, documentType, actionCallback, actionCallback2, binaryFunction2, i, i2, composer, i3);
    }

    public static Unit callDocumentChip(Country country, DocumentType documentType, int i, Composer composer, int i2) {
        return documentChipCall(country, documentType, i, composer, i2);
    }

    public static Unit callDocumentGetReadyScreen(BinaryFunction binaryFunction, ActionCallback actionCallback, int i, Composer composer, int i2) {
        return documentGetReadyScreenCall(binaryFunction, actionCallback, i, composer, i2);
    }
}

/*
 * Three composables for the document capture flow: a step asking for a photo of the document's
 * back, a screen built from the doc_reading strings, and a card-proportioned photo used by both.
 * NowTheBackScreen reads the current DocumentFlow from a composition local and hands it, with the
 * front photo, to the step content. ReadingDocumentScreen wraps DocumentPhoto_ziNgDLE in a lambda
 * for its problem screen. Each composable records per-parameter change bits, skips when nothing
 * changed, and registers a restart block that re-enters it through its $lambda method.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.ProblemAction;
import me.didit.sdk.ui.components.ProblemActionStyle;
import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.theme.FlowColors;

import unnamed.ActionCallback;
import unnamed.BinaryFunction;
import unnamed.BorderModifiers;
import unnamed.ClipModifiers;
import unnamed.CommonFunctions;
import unnamed.ComposableLambdas;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentScales;
import unnamed.DocumentPhotoLambda;
import unnamed.EmptyLists;
import unnamed.EmptyModifier;
import unnamed.ImageComposer;
import unnamed.PhotoSource;
import unnamed.ReadingLambda;
import unnamed.ScopeUpdate;
import unnamed.ScreenLambda;
import unnamed.ShapeDefaults;
import unnamed.StringResources;
import unnamed.UiModifier;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class DocumentProgressScreensKt {
    public static final void NowTheBackScreen(final PhotoSource frontPhoto, final ActionCallback onClick, Composer composer, final int $changed) {
        // onClick must be non-null (getClass throws otherwise); frontPhoto may be null.
        onClick.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(1877768627);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(frontPhoto) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and both no-change bits (2 and 16). Only 18, meaning both are
        // unchanged, lets the body be skipped.
        if (($dirty & 19) != 18 || !$composer.isSkipping()) {
            // The DocumentFlow is looked up from the composition local on every run, so the
            // content always receives the flow provided above this screen.
            DocumentProgressScreensKt$NowTheBackScreen$1 content = new DocumentProgressScreensKt$NowTheBackScreen$1(frontPhoto, (DocumentFlow) $composer.consume(DocumentProblemViewKt.getLocalDocumentFlow()));
            // The single action is primary, labelled doc_photograph_back with the rotate icon, and
            // calls onClick. The content lambda is remembered under a fixed key.
            ProblemScreenKt.StepScreen(ComposableSingletons$DocumentProgressScreensKt.INSTANCE.getLambda_3$sdk_core_release(), CommonFunctions.listOf(new ProblemAction(StringResources.stringResource($composer, R.string.doc_photograph_back), ProblemActionStyle.PRIMARY, false, true, Integer.valueOf(R.drawable.ic_vf_rotate_cw), onClick)), null, null, false, ComposableLambdas.rememberLambda(-2114538323, content, $composer), $composer, 196614, 28);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new ScreenLambda(frontPhoto, onClick, $changed, (byte) 9);
        }
    }

    private static final Unit NowTheBackScreen$lambda$1(PhotoSource photoSource, ActionCallback actionCallback, int i, Composer composer, int i2) {
        NowTheBackScreen(photoSource, actionCallback, composer, UpdateFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    public static final void ReadingDocumentScreen(final PhotoSource photo, Composer composer, final int $changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-2073387786);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(photo) ? 4 : 2;
        }
        // Only photo has a slot here, so skipping requires the masked value 2.
        if (($dirty & 3) != 2 || !$composer.isSkipping()) {
            BinaryFunction photoContent = new BinaryFunction() {

                public final void invoke(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) != 2 || !((ComposerImpl) innerComposer).isSkipping()) {
                        PhotoSource photoSource = photo;
                        // With no photo this slot draws nothing; with one it is 240 wide and about
                        // 151.4 tall.
                        if (photoSource != null) {
                            DocumentProgressScreensKt.DocumentPhoto_ziNgDLE(photoSource, 240.0f, innerComposer, 48);
                        }
                    } else {
                        ((ComposerImpl) innerComposer).skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            };
            // No actions are offered because the action list is empty.
            ProblemScreenKt.ProblemScreen(StringResources.stringResource($composer, R.string.doc_reading_title), StringResources.stringResource($composer, R.string.doc_reading_body), EmptyLists.INSTANCE, ComposableSingletons$DocumentProgressScreensKt.INSTANCE.getLambda_1$sdk_core_release(), ComposableLambdas.rememberLambda(-1558441670, photoContent, $composer), null, null, null, ComposableSingletons$DocumentProgressScreensKt.INSTANCE.getLambda_2$sdk_core_release(), $composer, 100691328, 224);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new ReadingLambda(photo, $changed, (byte) 4);
        }
    }

    private static final Unit ReadingDocumentScreen$lambda$0(PhotoSource photoSource, int i, Composer composer, int i2) {
        ReadingDocumentScreen(photoSource, composer, UpdateFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    public static final void DocumentPhoto_ziNgDLE(final PhotoSource photo, final float width, Composer composer, final int $changed) {
        // photo must be non-null; getClass throws NullPointerException otherwise.
        photo.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(334673296);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(photo) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedFloat(width) ? 32 : 16;
        }
        if (($dirty & 19) != 18 || !$composer.isSkipping()) {
            // Height follows the ID-1 card aspect ratio (54 x 85.6 mm).
            UiModifier bordered = ClipModifiers.clip(androidx.compose.foundation.layout.d.g(androidx.compose.foundation.layout.d.s(EmptyModifier.INSTANCE, width), 54.0f * width / 85.6f), ShapeDefaults.rounded(10.0f));
            long line = FlowColors.Companion.getCurrent().getLine_0d7_KjU();
            // The border reuses the clip's 10-radius shape. The photo's change bits ($dirty & 14)
            // are forwarded as the image's first-parameter flags, and CROP fills the card box.
            ImageComposer.image(photo, BorderModifiers.border(bordered, 1.0f, line, ShapeDefaults.rounded(10.0f)), null, ContentScales.CROP, 0.0f, $composer, ($dirty & 14) | 0x6030, 232);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate end = $composer.endRestartGroup();
        if (end != null) {
            // The restart block keeps photo, width and the original $changed for a rerun.
            end.block = new DocumentPhotoLambda(photo, width, $changed, (byte) 0);
        }
    }

    private static final Unit DocumentPhoto_ziNgDLE$lambda$2(PhotoSource photoSource, float f, int i, Composer composer, int i2) {
        // Re-enters DocumentPhoto_ziNgDLE with bit 0 ORed into the saved flags, passed through
        // updateChangedFlags.
        DocumentPhoto_ziNgDLE(photoSource, f, composer, UpdateFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public forwarders to the private restart bodies; each takes the captured arguments followed
     * by the composer and its flags.
     */
    public static Unit invokeNowTheBackScreen(PhotoSource p0, ActionCallback p1, int p2, Composer p3, int p4) {
        return NowTheBackScreen$lambda$1(p0, p1, p2, p3, p4);
    }

    public static Unit invokeReadingDocumentScreen(PhotoSource p0, int p1, Composer p2, int p3) {
        return ReadingDocumentScreen$lambda$0(p0, p1, p2, p3);
    }

    public static Unit invokeDocumentPhoto(PhotoSource p0, float p1, int p2, Composer p3, int p4) {
        return DocumentPhoto_ziNgDLE$lambda$2(p0, p1, p2, p3, p4);
    }
}

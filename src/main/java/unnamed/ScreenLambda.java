/*
 * Stores two values, an int of flags and a kind byte. On invoke it passes them, together with the
 * two call arguments, to one of twenty-three functions picked by kind, mostly screen content
 * renderers. Kinds 0 to 21 each name one target, and any other byte goes to the face detector
 * branch. Construction does no checking, so the stored values must match the types the chosen
 * branch casts to. Most branches return the callee's result, while kinds 4, 5 and 6 call a
 * renderer and return c15.a.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Locale;

import me.didit.sdk.autodetection.ml.TinyFaceDetectorEngine;
import me.didit.sdk.autodetection.tinydetect.TinyImage;
import me.didit.sdk.autodetection.tinydetect.face.TinyFaceDetector;
import me.didit.sdk.features.bank.BankState;
import me.didit.sdk.features.bank.ui.BankActions;
import me.didit.sdk.features.bank.ui.BankComponentsKt;
import me.didit.sdk.features.bank.ui.BankStepViewKt;
import me.didit.sdk.features.document.DocumentProblem;
import me.didit.sdk.features.document.components.ChooseIdScreenKt;
import me.didit.sdk.features.document.components.DocumentFlow;
import me.didit.sdk.features.document.components.DocumentProblemViewKt;
import me.didit.sdk.features.document.components.DocumentProgressScreensKt;
import me.didit.sdk.features.document.ui.DocumentCaptureIntroScreensKt;
import me.didit.sdk.features.face.ui.FaceUiJoinKt;
import me.didit.sdk.features.investigator.InvestigatorController;
import me.didit.sdk.features.investigator.InvestigatorRequest;
import me.didit.sdk.features.investigator.ui.InvestigatorUiJoinKt;
import me.didit.sdk.features.nfc.NfcCoordinator;
import me.didit.sdk.features.nfc.ui.NfcProblemViewKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelectKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireFileUploadJoinKt;
import me.didit.sdk.features.sandbox.ui.SandboxResult;
import me.didit.sdk.features.sandbox.ui.SandboxUiJoinKt;
import me.didit.sdk.features.signature.SignatureActions;
import me.didit.sdk.features.signature.ui.SignatureFieldPanel;
import me.didit.sdk.features.signature.ui.SignatureFieldViewsKt;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.models.NextStepResponse;
import me.didit.sdk.models.session.QuestionnaireFileInfo;
import me.didit.sdk.models.session.SessionCurrentStep;
import me.didit.sdk.ui.components.ExitConfirmationDialogKt;
import me.didit.sdk.ui.components.FlowCheckState;
import me.didit.sdk.ui.components.ComponentsJoinKt;
import me.didit.sdk.ui.screens.RedoContent;
import me.didit.sdk.ui.screens.ScreensJoinKt;

public final class ScreenLambda implements BinaryFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * Fixes kind at 22, which no case lists, so invoke always takes the default branch. That
     * branch calls TinyFaceDetectorEngine.lambdaDetectAsync with this engine, the flags and the
     * bitmap.
     */
    public ScreenLambda(TinyFaceDetectorEngine engine, int flags, Bitmap bitmap) {
        this.kind = 22;
        this.first = engine;
        this.flags = flags;
        this.second = bitmap;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte kind = this.kind;
        c15 unit = c15.a;
        Object second = this.second;
        int flags = this.flags;
        Object first = this.first;
        // Kinds 3, 7, 8, 9, 10 and 17 cast arg1 to Composer, kind 16 casts it to RequestTracker
        // and the default casts it to TinyFaceDetector; every other kind casts it to jo0. arg2 is
        // cast to Integer except in the default, which expects a TinyImage, and in kinds 4 to 6,
        // which ignore it. Any mismatch fails with ClassCastException only when invoked.
        switch (kind) {
            case 0:
                return BankComponentsKt.itemListContent((List) first, (ActionsHolder) second, flags, (jo0) arg1, (Integer) arg2);
            case 1:
                return BankStepViewKt.actionsContent((BankStepState) first, (BankActions) second, flags, (jo0) arg1, (Integer) arg2);
            case 2:
                return BankStepViewKt.stateContent((BankStepState) first, (BankState) second, flags, (jo0) arg1, (Integer) arg2);
            case 3:
                return ChooseIdScreenKt.recomposeChoiceGroup((String) first, (BinaryFunction) second, flags, (Composer) arg1, (Integer) arg2);
            case 4:
                ComposableSink sink = (ComposableSink) first;
                // UpdateFlags.update gets the raw flags, and 1 is ORed onto its result. Kinds 5
                // and 6 instead OR 1 into flags before the update, so flags of 4 reach update as 4
                // here and as 5 there.
                sink.render(second, (jo0) arg1, UpdateFlags.update(flags) | 1);
                return unit;
            case 5:
                ComposeRenderer.render((androidx.compose.runtime.ProvidedValue) first, (BinaryFunction) second, (jo0) arg1, UpdateFlags.update(flags | 1));
                return unit;
            case 6:
                ComposeRenderer.renderAll((androidx.compose.runtime.ProvidedValue[]) first, (BinaryFunction) second, (jo0) arg1, UpdateFlags.update(flags | 1));
                return unit;
            case 7:
                return DocumentCaptureIntroScreensKt.callDocumentChip((Country) first, (DocumentType) second, flags, (Composer) arg1, (Integer) arg2);
            case 8:
                return DocumentProblemViewKt.restartOutOfTriesView((DocumentProblem) first, (DocumentFlow) second, flags, (Composer) arg1, (Integer) arg2);
            case 9:
                return DocumentProgressScreensKt.invokeNowTheBackScreen((PhotoSource) first, (ActionCallback) second, flags, (Composer) arg1, (Integer) arg2);
            case 10:
                return ExitConfirmationDialogKt.recomposeExitConfirmationDialog((ActionCallback) first, (ActionCallback) second, flags, (Composer) arg1, (Integer) arg2);
            case 11:
                return FaceUiJoinKt.nextStepContent((NextStepResponse) first, (ActionsHolder) second, flags, (jo0) arg1, (Integer) arg2);
            case 12:
                return FaceUiJoinKt.currentStepContent((SessionCurrentStep) first, (ActionsHolder) second, flags, (jo0) arg1, (Integer) arg2);
            case 13:
                return ComponentsJoinKt.checkStateContent((String) first, (FlowCheckState) second, flags, (jo0) arg1, (Integer) arg2);
            case 14:
                return InvestigatorUiJoinKt.controllerContent((InvestigatorController) first, (ActionCallback) second, flags, (jo0) arg1, (Integer) arg2);
            case 15:
                return InvestigatorUiJoinKt.requestContent((InvestigatorRequest) first, (Locale) second, flags, (jo0) arg1, (Integer) arg2);
            case 16:
                // Only this branch treats arg1 as a RequestTracker.
                return NfcProblemViewKt.NfcSkipConfirmationSheet$lambda$13((NfcCoordinator) first, (ActionCallback) second, flags, (RequestTracker) arg1, (Integer) arg2);
            case 17:
                return QuestionnaireCountrySelectKt.restartSearchField((String) first, (ActionsHolder) second, flags, (Composer) arg1, (Integer) arg2);
            case 18:
                return QuestionnaireFileUploadJoinKt.fileInfoContent((QuestionnaireFileInfo) first, (ActionCallback) second, flags, (jo0) arg1, (Integer) arg2);
            case 19:
                return SandboxUiJoinKt.resultContent((SandboxResult) first, (String) second, flags, (jo0) arg1, (Integer) arg2);
            case 20:
                return SignatureFieldViewsKt.panelContent((SignatureFieldPanel) first, (SignatureActions) second, flags, (jo0) arg1, (Integer) arg2);
            case 21:
                return ScreensJoinKt.redoContent((RedoContent) first, (String) second, flags, (jo0) arg1, (Integer) arg2);
            default:
                // Any kind outside 0 to 21 comes here, including 22 from the engine constructor.
                // The two call arguments must be a TinyFaceDetector and a TinyImage.
                return TinyFaceDetectorEngine.lambdaDetectAsync((TinyFaceDetectorEngine) first, flags, (Bitmap) second, (TinyFaceDetector) arg1, (TinyImage) arg2);
        }
    }

    /**
     * The parameter order here is first, second, flags, kind, unlike the engine constructor.
     * Passing 22 or any byte outside 0 to 21 routes to the default branch, which expects a
     * TinyFaceDetectorEngine in first and a Bitmap in second.
     */
    public ScreenLambda(Object first, Object second, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }
}

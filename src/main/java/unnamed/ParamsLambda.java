/*
 * Two-argument composable restart function. invoke takes a composer and an Integer and passes
 * them, along with the two stored objects and the two stored flag ints, to one of eleven render
 * functions chosen by kind. Every field is final and set at construction, so each call repeats the
 * same target with the same stored arguments and only the composer and Integer vary.
 */
package unnamed;

import java.util.List;

import me.didit.sdk.features.document.components.SelectedBadgesKt;
import me.didit.sdk.features.document.ui.DocumentCaptureScreenKt;
import me.didit.sdk.features.face.ui.SelfieIntroVideoKt;
import me.didit.sdk.features.kyb.components.PendingPartyRowKt;
import me.didit.sdk.features.kyb.components.UsStateSelectionModalKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireHeadingKt;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.session.POADocumentType;
import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.components.FlowChrome;
import me.didit.sdk.ui.components.FlowSheetsKt;
import me.didit.sdk.ui.components.StateIllustrationKt;
import me.didit.sdk.ui.components.StateScene;
import me.didit.sdk.ui.components.VfAction;
import me.didit.sdk.ui.components.VfBlocksKt;

public final class ParamsLambda implements BinaryFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    /**
     * Passed through unchanged to the target; where it sits in the argument list varies between
     * targets.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Sets kind 8 with the callback in second and the modifier in first, which is how case 8 casts
     * them back.
     */
    public ParamsLambda(ActionCallback callback, Modifier2 modifier, int changedFlags, int defaultFlags) {
        kind = 8;
        this.second = callback;
        this.first = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    String s = (String) first;
                    ActionCallback callback = (ActionCallback) second;
                    UiComposer composer = (UiComposer) o;
                    // o1 is cast to Integer, so any other Number type throws a ClassCastException.
                    int intValue = (Integer) o1;
                    // Here changedFlags comes first and defaultFlags follows the callback, unlike
                    // most targets, which take both flags right after the two objects.
                    return DocumentCaptureScreenKt.showCameraSideAction(changedFlags, s, callback, defaultFlags, composer, intValue);
                }
            case 1:
                {
                    FlowChrome chrome = (FlowChrome) first;
                    TernaryFunction content = (TernaryFunction) second;
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    return FlowSheetsKt.restartFlowLanguageHost(chrome, content, changedFlags, defaultFlags, composer, intValue);
                }
            case 2:
                {
                    String s = (String) first;
                    String s1 = (String) second;
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    return PendingPartyRowKt.restartStatusBadge(s, s1, changedFlags, defaultFlags, composer, intValue);
                }
            case 3:
                {
                    QuestionnaireQuestion question = (QuestionnaireQuestion) first;
                    Modifier2 modifier = (Modifier2) second;
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    return QuestionnaireHeadingKt.restartQuestionnaireHeading(question, modifier, changedFlags, defaultFlags, composer, intValue);
                }
            case 4:
                {
                    POADocumentType type = (POADocumentType) first;
                    // Kinds 4 and 5 cast second to Modifier, where the other kinds use Modifier2.
                    Modifier modifier = (Modifier) second;
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    return SelectedBadgesKt.restartSelectedPoaDocumentBadge(type, modifier, changedFlags, defaultFlags, composer, intValue);
                }
            case 5:
                {
                    Country country = (Country) first;
                    Modifier modifier = (Modifier) second;
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    return SelectedBadgesKt.restartSelectedCountryBadge(country, modifier, changedFlags, defaultFlags, composer, intValue);
                }
            case 6:
                {
                    Modifier2 modifier = (Modifier2) first;
                    ActionsHolder handler = (ActionsHolder) second;
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    // As in kind 0, changedFlags comes first and defaultFlags follows the two
                    // objects.
                    return SelfieIntroVideoKt.updateLoopingVideo(changedFlags, modifier, handler, defaultFlags, composer, intValue);
                }
            case 7:
                {
                    StateScene scene = (StateScene) first;
                    Modifier2 modifier = (Modifier2) second;
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    return StateIllustrationKt.restartIllustration(scene, modifier, changedFlags, defaultFlags, composer, intValue);
                }
            case 8:
                {
                    ActionCallback callback = (ActionCallback) second;
                    Modifier2 modifier = (Modifier2) first;
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    return UsStateSelectionModalKt.renderModalHeader(callback, modifier, changedFlags, defaultFlags, composer, intValue);
                }
            case 9:
                {
                    VfAction action = (VfAction) first;
                    Modifier2 modifier = (Modifier2) second;
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    return VfBlocksKt.restartVfButton(action, modifier, changedFlags, defaultFlags, composer, intValue);
                }
            default:
                {
                    // Any kind not matched above renders the footer from a list and content.
                    List list = (List) first;
                    TernaryFunction content = (TernaryFunction) second;
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    return VfBlocksKt.restartVfFooter(list, content, changedFlags, defaultFlags, composer, intValue);
                }
        }
    }

    /**
     * Constructor for kinds whose second value is content; that content is later cast to
     * TernaryFunction in kind 1 and in the default case.
     */
    public ParamsLambda(int changedFlags, Object first, ComposableFunction content, int defaultFlags, byte kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
        this.first = first;
        this.second = content;
        this.defaultFlags = defaultFlags;
    }

    /**
     * General constructor; both objects are stored in the order given, which must match the casts
     * of the chosen kind.
     */
    public ParamsLambda(byte kind, int changedFlags, int defaultFlags, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}

/*
 * Renders the choice rows shown under the out-of-tries screen. invoke walks the problem's actions
 * and, for each action it recognises, emits one ChoiceRow_0vH8DBg. Each row's click callback is
 * remembered against the captured DocumentFlow. The problem and flow are captured once at
 * construction and read on every composition. Two public static helpers call the private bodies
 * that run the flow's optional upload-instead and choose-another callbacks; each does nothing when
 * that callback is null.
 */
package me.didit.sdk.features.document.components;

import java.util.ArrayList;

import me.didit.sdk.R;
import me.didit.sdk.features.document.DocumentAction;
import me.didit.sdk.features.document.DocumentProblem;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.DocumentType;

import unnamed.ActionCallback;
import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.IterableUtils;
import unnamed.ListUtils;
import unnamed.Strings;
import unnamed.Unit;

final class DocumentProblemViewKt$OutOfTriesView$1$1
implements BinaryFunction {
    /**
     * Captured inputs, read on every composition. Both fields are final, so a different problem or
     * flow takes effect only through a new instance of this class.
     */
    final DocumentProblem $problem;
    final DocumentFlow $flow;

    public DocumentProblemViewKt$OutOfTriesView$1$1(DocumentProblem documentProblem, DocumentFlow documentFlow) {
        this.$problem = documentProblem;
        this.$flow = documentFlow;
    }

    public static Unit onUploadInstead(DocumentFlow documentFlow) {
        return invoke$lambda$6$lambda$1$lambda$0(documentFlow);
    }

    public static Unit onChooseAnother(DocumentFlow documentFlow) {
        return invoke$lambda$6$lambda$5$lambda$4(documentFlow);
    }

    /**
     * Returns Unit whether or not the callback ran, so a flow without an upload-instead callback
     * makes this call a no-op; the choose-another body below behaves the same way.
     */
    private static final Unit invoke$lambda$6$lambda$1$lambda$0(DocumentFlow documentFlow) {
        ActionCallback actionCallback = documentFlow.getUploadInstead();
        if (actionCallback != null) {
            actionCallback.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$6$lambda$5$lambda$4(DocumentFlow documentFlow) {
        ActionCallback actionCallback = documentFlow.getChooseAnother();
        if (actionCallback != null) {
            actionCallback.invoke();
        }
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer reports skipping, the previous
        // output is kept and nothing below runs.
        if ((changed & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
                return;
            }
        }
        Iterable actions = this.$problem.getActions();
        DocumentProblem problem = this.$problem;
        DocumentFlow flow = this.$flow;
        int index = 0;
        // index is counted by hand; the check below turns a counter that wrapped negative past
        // Integer.MAX_VALUE elements into an exception instead of a wrong position.
        for (Object item : actions) {
            int nextIndex = index + 1;
            String subtitle = null;
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            DocumentAction action = (DocumentAction) item;
            boolean notLast;
            // notLast is true for every row but the final one. With two actions lastIndex is 1, so
            // index 0 gives true and index 1 gives false; the flag goes to ChoiceRow_0vH8DBg as
            // its sixth argument.
            if (index < ListUtils.lastIndex(problem.getActions())) {
                notLast = true;
            } else {
                notLast = false;
            }
            Object empty = ComposerEmpty.EMPTY;
            // Branches on the raw ordinal: ordinal 3 builds the upload-instead row and ordinal 4
            // the use-different-ID row.
            switch (action.ordinal()) {
                case 3: {
                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.startReplaceGroup(-1379104479);
                    String title = Strings.stringResource(impl, R.string.doc_upload_instead);
                    String caption = Strings.formattedStringResource(R.string.doc_photo_or_pdf, new Object[]{10}, impl);
                    BinaryFunction icon = ComposableSingletons$DocumentProblemViewKt.INSTANCE.getLambda_5$sdk_core_release();
                    impl.startReplaceGroup(-1845590530);
                    // The click callback is kept in the composer's slot and rebuilt only when flow
                    // changed identity or the slot is still EMPTY, so recompositions with the same
                    // flow hand the row the same callback object.
                    boolean invalid = impl.changedInstance(flow);
                    Object value = impl.rememberedValue();
                    if (invalid || value == empty) {
                        value = new DocumentFlowAction(flow, (byte) 0);
                        impl.updateRememberedValue(value);
                    }
                    ActionCallback onClick = (ActionCallback) value;
                    impl.endGroup(false);
                    ChooseIdScreenKt.ChoiceRow_0vH8DBg(title, icon, onClick, caption, false, notLast, 0.0F, null, impl, 48, 208);
                    impl.endGroup(false);
                    break;
                }
                case 4: {
                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.startReplaceGroup(-1378593010);
                    String title = Strings.stringResource(impl, R.string.doc_use_different_id);
                    Iterable otherDocuments = flow.getOtherDocuments();
                    // One label per other document type, each built with the flow's country code,
                    // or with null when the flow has no country; the list is presized from the
                    // iterable.
                    ArrayList labels = new ArrayList<>(ListUtils.sizeOrDefault(otherDocuments));
                    for (DocumentType type : (Iterable<DocumentType>) otherDocuments) {
                        Country country = flow.getCountry();
                        labels.add(ChooseIdScreenKt.documentLabel(type, country != null ? country.getCode() : null,
                                impl, 0));
                    }
                    // An empty label list leaves subtitle null rather than an empty string; two
                    // labels "A" and "B" give the subtitle "A, B".
                    if (labels.isEmpty()) {
                        labels = null;
                    }
                    if (labels != null) {
                        subtitle = IterableUtils.joinToString(labels, ", ", null, null, null, 62);
                    }
                    BinaryFunction icon = ComposableSingletons$DocumentProblemViewKt.INSTANCE.getLambda_6$sdk_core_release();
                    impl.startReplaceGroup(-1845571458);
                    boolean invalid = impl.changedInstance(flow);
                    Object value = impl.rememberedValue();
                    if (invalid || value == empty) {
                        // Byte tag 1 here versus 0 in the upload branch gives the two rows
                        // distinct DocumentFlowAction objects built on the same flow.
                        value = new DocumentFlowAction(flow, (byte) 1);
                        impl.updateRememberedValue(value);
                    }
                    ActionCallback onClick = (ActionCallback) value;
                    impl.endGroup(false);
                    ChooseIdScreenKt.ChoiceRow_0vH8DBg(title, icon, onClick, subtitle, false, notLast, 0.0F, null, impl, 48, 208);
                    impl.endGroup(false);
                    break;
                }
                // Any other action draws nothing but still opens and closes a replace group, so
                // the group sequence keeps the same shape on every pass.
                default: {
                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.startReplaceGroup(-1845568318);
                    impl.endGroup(false);
                    break;
                }
            }
            index = nextIndex;
        }
    }

    /**
     * Untyped entry point: unboxes the Number to an int, runs the typed invoke and returns Unit.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Maps each action's ordinal to a 1-based branch number. Catching NoSuchFieldError leaves a
     * slot at 0 when that constant does not exist at run time.
     */
    public final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[DocumentAction.values().length];
            try {
                mapping[DocumentAction.UPLOAD_INSTEAD.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[DocumentAction.CHOOSE_ANOTHER.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}

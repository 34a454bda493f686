/*
 * Holds a one-argument callback whose kind byte selects how the input meets a shared state holder.
 * Kinds 0 to 3 and 11 store a value taken from the input, and kind 4 applies the stored string to
 * the input. Kind 5 and the default branch treat the stored value as a callback and forward the
 * input to it.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

public final class StateUpdateLambda extends ArityLambda implements ActionsHolder {

    public final byte kind;
    public final MutableStateHolder state;

    public StateUpdateLambda(MutableStateHolder state, byte kind) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableStateHolder state = this.state;
        switch (kind) {
            case 0:
                Configuration config = (Configuration) input;
                // Storing a copy means later changes to the passed Configuration object do not
                // alter the state.
                Configuration newConfig = new Configuration(config);
                CompositionLocalKey localConfiguration = new CompositionLocalKey((androidx.compose.runtime.ProvidableCompositionLocal) AndroidCompositionLocals_androidKt.getLocalConfiguration());
                state.setValue(newConfig);
                return unit;
            case 1:
                TextFieldValueHolder stateFour = (TextFieldValueHolder) input;
                // The state receives the second value when useSecond is set and the first value
                // otherwise.
                state.setValue(stateFour.useSecond ? stateFour.second : stateFour.first);
                return unit;
            case 2:
                List devices = (List) input;
                // Only this branch checks for a null holder; when the holder is null, the device
                // list is dropped.
                if (state != null) {
                    state.setValue(devices);
                }
                return unit;
            case 3:
                SemanticsState semantics = (SemanticsState) input;
                state.setValue(semantics);
                return unit;
            case 4:
                TextDelegate textDelegate = (TextDelegate) input;
                if (!StringUtils.isEmpty((CharSequence) state.getValue())) {
                    String text = (String) state.getValue();
                    TextSetter.apply(text, textDelegate);
                }
                return unit;
            case 11:
                // QuestionnaireCountrySelectKt's search field: the typed query replaces the state's value.
                state.setValue((String) input);
                return unit;
            case 5:
                float progress = ((Number) input).floatValue();
                // Unlike the other branches, this one returns whatever the stored callback returns
                // rather than Unit.
                Object result = ((ActionsHolder) state.getValue()).invoke(Float.valueOf(progress));
                return result;
            default:
                PointerInputChange change = (PointerInputChange) input;
                long position = change.position;
                ((ActionsHolder) state.getValue()).invoke(change);
                return unit;
        }
    }
}

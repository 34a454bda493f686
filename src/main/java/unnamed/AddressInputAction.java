/*
 * Adapts one address-field edit to a one-argument function. The kind picks which of six edit
 * functions gets delegate, data and the input string, and that function's result is returned
 * unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireAddressInputJoinKt;
import me.didit.sdk.models.session.AddressData;

public final class AddressInputAction implements Function1 {
    /**
     * Values 0 to 4 pick street, street extra info, city, state and postal code. Every other
     * value, negative ones included, picks country.
     */
    public final byte kind;
    public final Function1 delegate;
    public final AddressData data;

    public AddressInputAction(Function1 delegate, AddressData data, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.data = data;
    }

    @Override
    public final Object invoke(Object input) {
        // Each branch casts input to String. A non-String argument throws ClassCastException
        // before any edit function runs, while null passes the cast.
        switch (kind) {
            case 0:
                return QuestionnaireAddressInputJoinKt.editStreet(delegate, data, (String)input);
            case 1:
                return QuestionnaireAddressInputJoinKt.editStreetExtraInfo(delegate, data, (String)input);
            case 2:
                return QuestionnaireAddressInputJoinKt.editCity(delegate, data, (String)input);
            case 3:
                return QuestionnaireAddressInputJoinKt.editState(delegate, data, (String)input);
            case 4:
                return QuestionnaireAddressInputJoinKt.editPostalCode(delegate, data, (String)input);
            default:
                return QuestionnaireAddressInputJoinKt.editCountry(delegate, data, (String)input);
        }
    }
}

/*
 * Composable lambda that holds up to four captured values, a flags int and a byte case index.
 * invoke receives a composer-like object first and a boxed Integer second, casts the captures to
 * the types the selected case needs, and forwards them with the flags to one screen function.
 * Three constructors fill the captures: a general one, one fixed to case 10, and one that swaps
 * the third and fourth arguments, which is why some cases read captured4 before captured3.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import java.util.List;

import me.didit.sdk.core.localization.SupportedLanguage;
import me.didit.sdk.features.contact.ContactUiKt;
import me.didit.sdk.features.idmethods.ui.IdMethodsUiJoinKt;
import me.didit.sdk.features.phone.components.ChannelSelectorKt;
import me.didit.sdk.features.phone.components.PhoneComponentsJoinKt;
import me.didit.sdk.features.poa.PoaRejection;
import me.didit.sdk.features.poa.ui.PoaActions;
import me.didit.sdk.features.poa.ui.PoaPage;
import me.didit.sdk.features.poa.ui.PoaScreensKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelectKt;
import me.didit.sdk.features.sandbox.ui.SandboxUiJoinKt;
import me.didit.sdk.models.session.PhoneChannel;
import me.didit.sdk.models.session.WalletProvider;
import me.didit.sdk.ui.components.ComponentsJoinKt;
import me.didit.sdk.ui.components.ProblemAction;
import me.didit.sdk.ui.components.VfFileKind;
import me.didit.sdk.ui.components.VfUploadKt;

// Composable lambda that dispatches on caseIndex to one of several screen composables.
public final class FlowScreenLambda implements BinaryFunction {
    /**
     * Selects the branch in invoke; any value other than 0 through 10 falls to the file-row
     * default.
     */
    public final byte caseIndex;
    /**
     * Captures are untyped; each case casts them, so storing the wrong type for a case throws
     * ClassCastException at invoke time.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    /**
     * Passed through to each screen function or used to build its change flags.
     */
    public final int flags;

    public FlowScreenLambda(Object captured1, Object captured2, Object captured3, Object captured4, int flags, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.flags = flags;
    }

    /**
     * Fixes caseIndex to 10 and stores the List in captured1 and the ModalContext in captured2,
     * the slots case 10 casts them from.
     */
    public FlowScreenLambda(ModalContext captured2, List captured1, ActionCallback captured4, ActionCallback captured3, int flags) {
        this.caseIndex = 10;
        this.captured2 = captured2;
        this.captured1 = captured1;
        this.captured4 = captured4;
        this.captured3 = captured3;
        this.flags = flags;
    }

    // Stores the third and fourth captures in swapped order.
    public FlowScreenLambda(Object captured1, Object captured2, Object captured3, Object captured4, int flags, byte caseIndex, boolean swapOrder) {
        this.caseIndex = caseIndex;
        this.captured1 = captured1;
        this.captured2 = captured2;
        // Argument captured3 lands in the captured4 field and captured4 in captured3.
        this.captured4 = captured3;
        this.captured3 = captured4;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument is always cast to jo0 and the second unboxed as Integer, so a null
        // second argument throws NullPointerException.
        switch (this.caseIndex) {
            case 0: {
                List items = (List) this.captured1;
                PhoneChannel selected = (PhoneChannel) this.captured2;
                ValueCallback actions = (ValueCallback) this.captured3;
                ActionCallback onDismiss = (ActionCallback) this.captured4;
                jo0 composer = (jo0) first;
                int changed = ((Integer) second).intValue();
                return ChannelSelectorKt.wrapChannelSelector(items, selected, actions, onDismiss, this.flags, (Composer) composer, changed);
            }
            case 1: {
                ComposableSink composable = (ComposableSink) this.captured1;
                jo0 composer = (jo0) first;
                ((Integer) second).intValue();
                // Change flags come from this.flags through updateChanged with bit 1 ORed in
                // afterwards, not from the second argument; the call returns c15.a instead of the
                // render result.
                int used = this.flags;
                composable.render(this.captured2, this.captured3, this.captured4, composer, UpdateFlags.updateChanged(used) | 1);
                return c15.a;
            }
            case 2: {
                String text = (String) this.captured1;
                String hint = (String) this.captured2;
                Integer errorRes = (Integer) this.captured3;
                ActionCallback onEdit = (ActionCallback) this.captured4;
                jo0 composer = (jo0) first;
                int changed = ((Integer) second).intValue();
                // Here bit 1 is ORed into flags before updateChangedFlags, and the unboxed second
                // argument is not passed on.
                ContactUiKt.ContactTriedCard(text, hint, errorRes, onEdit, (Composer) composer, UpdateFlags.updateChangedFlags(this.flags | 1)); return c15.a;
            }
            case 3: {
                ModalContext modal = (ModalContext) this.captured1;
                SupportedLanguage language = (SupportedLanguage) this.captured2;
                ActionsHolder actions = (ActionsHolder) this.captured3;
                ActionCallback onDismiss = (ActionCallback) this.captured4;
                jo0 composer = (jo0) first;
                int changed = ((Integer) second).intValue();
                return ComponentsJoinKt.restartLanguageSheet(modal, language, actions, onDismiss, this.flags, composer, changed);
            }
            case 4: {
                z13 modifier = (z13) this.captured1;
                BinaryFunction back = (BinaryFunction) this.captured2;
                BinaryFunction close = (BinaryFunction) this.captured3;
                ThreeArgFunction content = (ThreeArgFunction) this.captured4;
                jo0 composer = (jo0) first;
                int changed = ((Integer) second).intValue();
                return ComponentsJoinKt.invokeFlowBarLayout(modifier, back, close, content, this.flags, composer, changed);
            }
            case 5: {
                WalletProvider provider = (WalletProvider) this.captured1;
                BinaryFunction content = (BinaryFunction) this.captured2;
                // The ActionCallback is read from captured4 and the ProblemAction from captured3,
                // the order the swapping constructor produces.
                ActionCallback primary = (ActionCallback) this.captured4;
                ProblemAction action = (ProblemAction) this.captured3;
                jo0 composer = (jo0) first;
                int changed = ((Integer) second).intValue();
                return IdMethodsUiJoinKt.walletFailedScope(provider, content, primary, action, this.flags, composer, changed);
            }
            case 6: {
                Boolean expanded = (Boolean) this.captured1;
                LifecycleOwner owner = (LifecycleOwner) this.captured4;
                ActionsHolder actions = (ActionsHolder) this.captured3;
                jo0 composer = (jo0) first;
                ((Integer) second).intValue();
                int used = this.flags;
                // Unlike case 1, bit 1 is ORed into flags before updateChanged; captured2 is
                // passed uncast.
                LifecycleEffects.observe(expanded, this.captured2, owner, actions, composer, UpdateFlags.updateChanged(used | 1));
                return c15.a;
            }
            case 7: {
                List countries = (List) this.captured1;
                String helper = (String) this.captured2;
                ActionsHolder actions = (ActionsHolder) this.captured3;
                ActionCallback onDismiss = (ActionCallback) this.captured4;
                jo0 composer = (jo0) first;
                int changed = ((Integer) second).intValue();
                return PhoneComponentsJoinKt.invokePhoneCountryPicker(countries, helper, actions, onDismiss, this.flags, composer, changed);
            }
            case 8: {
                PoaPage page = (PoaPage) this.captured1;
                PoaRejection rejection = (PoaRejection) this.captured2;
                BinaryFunction content = (BinaryFunction) this.captured3;
                PoaActions actions = (PoaActions) this.captured4;
                jo0 composer = (jo0) first;
                int changed = ((Integer) second).intValue();
                // captured3 is cast to Kotlin's Function2 for the call instead of using the
                // BinaryFunction cast above.
                return PoaScreensKt.Rejection$lambda$13(page, rejection, (kotlin.jvm.functions.Function2) this.captured3, actions, this.flags, composer, changed);
            }
            case 9: {
                BankStepState state = (BankStepState) this.captured1;
                String search = (String) this.captured2;
                ActionCallback onSelect = (ActionCallback) this.captured4;
                ActionsHolder onDismiss = (ActionsHolder) this.captured3;
                jo0 composer = (jo0) first;
                int changed = ((Integer) second).intValue();
                return QuestionnaireCountrySelectKt.restartCountrySheet(state, search, onSelect, onDismiss, this.flags, (Composer) composer, changed);
            }
            case 10: {
                ModalContext modal = (ModalContext) this.captured2;
                List entries = (List) this.captured1;
                ActionCallback selectId = (ActionCallback) this.captured4;
                ActionCallback onDismiss = (ActionCallback) this.captured3;
                jo0 composer = (jo0) first;
                int changed = ((Integer) second).intValue();
                // Arguments follow the case-10 constructor's slots: ModalContext from captured2,
                // entries from captured1.
                return SandboxUiJoinKt.sandboxPickerSlot(modal, entries, selectId, onDismiss, this.flags, composer, changed);
            }
            // Reached for caseIndex 11 and every other unmatched value.
            default: {
                String header = (String) this.captured1;
                String hint = (String) this.captured2;
                VfFileKind kind = (VfFileKind) this.captured3;
                ActionCallback onAction = (ActionCallback) this.captured4;
                jo0 composer = (jo0) first;
                int changed = ((Integer) second).intValue();
                return VfUploadKt.recomposeVfFileRow(header, hint, kind, onAction, this.flags, composer, changed);
            }
        }
    }
}

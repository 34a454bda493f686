// Stands for the SDK's compiled restart lambda of IdMethodsEntryScreen: recompose the screen with the same arguments.
package unnamed;

import java.util.List;

import me.didit.sdk.features.idmethods.ui.IdMethodsEntryScreenKt;

public final class IdMethodsEntryScreenRestart implements BinaryFunction {
    private final List groups;
    private final String countryCode;
    private final boolean showWalletTitle;
    private final int currentFeatureIndex;
    private final int totalFeatures;
    private final ActionCallback onClose;
    private final ActionCallback onSecondaryAction;
    private final ActionsHolder onSelectionChanged;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;

    public IdMethodsEntryScreenRestart(List groups, String countryCode, boolean showWalletTitle, int currentFeatureIndex,
            int totalFeatures, ActionCallback onClose, ActionCallback onSecondaryAction, ActionsHolder onSelectionChanged,
            Modifier2 modifier, int changed, int defaults) {
        this.groups = groups;
        this.countryCode = countryCode;
        this.showWalletTitle = showWalletTitle;
        this.currentFeatureIndex = currentFeatureIndex;
        this.totalFeatures = totalFeatures;
        this.onClose = onClose;
        this.onSecondaryAction = onSecondaryAction;
        this.onSelectionChanged = onSelectionChanged;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return IdMethodsEntryScreenKt.restartIdMethodsEntryScreen(groups, countryCode, showWalletTitle, currentFeatureIndex,
                totalFeatures, onClose, onSecondaryAction, onSelectionChanged, modifier, changed, defaults,
                ComposerWrapper.of((androidx.compose.runtime.Composer) composer), ((Number) force).intValue());
    }
}

/*
 * Draws the close icon with the content description Clear in the theme surface1 colour, passing
 * 17.0F to d.o. It is skipped when (changed & 3) == 2 and the composer reports skipping.
 */
package me.didit.sdk.features.phone.components;

import androidx.compose.foundation.layout.d;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.BinaryFunction;
import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.IconFactory;
import unnamed.Icons;
import unnamed.ImageVectorHolder;
import unnamed.Unit;

final class ComposableSingletons$PhoneCountryPickerKt$1 implements BinaryFunction {
    /**
     * A single shared instance, wrapped once by ComposableSingletons$PhoneCountryPickerKt.
     */
    public static final ComposableSingletons$PhoneCountryPickerKt$1 INSTANCE = new ComposableSingletons$PhoneCountryPickerKt$1();

    public ComposableSingletons$PhoneCountryPickerKt$1() {
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ImageVectorHolder closeIcon = Icons.closeIcon();
        long surface1_0d7_KjU = ThemeManager.INSTANCE.getSurface1_0d7_KjU();
        IconFactory.iconVector(closeIcon, "Clear", d.o(ComposeDefaults.INSTANCE, 17.0F), surface1_0d7_KjU, composer,
                432, 0);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}

/*
 * Single row inside the lookup group that ChooseIdScreen shows in identity-method mode. It uses
 * localized title and detail strings, the shared lambda_3 as its leading slot, and $onLookup as
 * its click action.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.R;

import unnamed.ActionCallback;
import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResources;
import unnamed.Unit;

final class LookupRowContent implements BinaryFunction {
    final ActionCallback $onLookup;

    public LookupRowContent(ActionCallback onLookup) {
        $onLookup = onLookup;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.D()) {
                impl.U();
                return;
            }
        }
        String title = StringResources.c(composer, R.string.idm_lookup_row);
        String detail = StringResources.c(composer, R.string.idm_lookup_detail);
        // defaults 240 (0x80 | 0x40 | 0x20 | 0x10) replaces enabled with true, divider with false,
        // minHeight with 64 and trailing with null. Only title, leading, onClick and detail are
        // taken as passed.
        ChooseIdScreenKt.ChoiceRow_0vH8DBg(title,
                ComposableSingletons$ChooseIdScreenKt.INSTANCE.getLambda_3$sdk_core_release(), $onLookup, detail, false,
                false, 0.0F, null, composer, 48, 240);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.a;
    }
}

// Stands for androidx.compose.foundation.layout.BoxScopeInstance, under its renamed name b (instance a, align a).
package androidx.compose.foundation.layout;

import unnamed.ModifierWrapper;

public final class b implements unnamed.ModalContext {
    public static final b a = new b();

    private b() {
    }

    public ModifierWrapper a(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment) {
        return ModifierWrapper.of(BoxScopeInstance.INSTANCE.align(ModifierWrapper.unwrap(modifier), alignment));
    }

    /** Modifier.matchParentSize() on the empty modifier. */
    public ModifierWrapper b() {
        return ModifierWrapper.of(BoxScopeInstance.INSTANCE.matchParentSize(androidx.compose.ui.Modifier.Companion));
    }

    @Override
    public androidx.compose.ui.Modifier align(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment) {
        return a(modifier, alignment);
    }

    @Override
    public androidx.compose.ui.Modifier matchParentSize(androidx.compose.ui.Modifier modifier) {
        return ModifierWrapper.of(BoxScopeInstance.INSTANCE.matchParentSize(ModifierWrapper.unwrap(modifier)));
    }
}

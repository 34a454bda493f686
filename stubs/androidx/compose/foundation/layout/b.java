// Stands for androidx.compose.foundation.layout.BoxScopeInstance, under its renamed name b (instance a, align a).
package androidx.compose.foundation.layout;

import unnamed.ModifierWrapper;

public final class b {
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
}

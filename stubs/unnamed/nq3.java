// Stands for androidx.compose.ui.modifier.ProvidableModifierLocal.
package unnamed;

public final class nq3 {
    final androidx.compose.ui.modifier.ProvidableModifierLocal<?> local; // null where the library keeps it internal

    nq3(androidx.compose.ui.modifier.ProvidableModifierLocal<?> local) {
        this.local = local;
    }
}

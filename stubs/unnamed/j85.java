// Stands for androidx.lifecycle.ViewModelStoreOwner as LocalViewModelStoreOwner gives it, with the
// owner's default creation extras (CreationExtras.Empty when the owner has none).
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

public final class j85 extends unnamed.ViewModelStoreOwner implements HasDefaultViewModelProviderFactory {
    public j85(ViewModelStoreOwner real) {
        super(real);
    }

    /** Null stays null: no owner. */
    public static j85 of(ViewModelStoreOwner real) {
        return real == null ? null : new j85(real);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        if (real instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            return new CreationExtras(((androidx.lifecycle.HasDefaultViewModelProviderFactory) real).getDefaultViewModelCreationExtras());
        }
        return CreationExtrasEmpty.INSTANCE;
    }
}

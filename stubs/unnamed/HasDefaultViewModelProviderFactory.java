// Stands for androidx.lifecycle.HasDefaultViewModelProviderFactory (the owner's default extras).
package unnamed;

public interface HasDefaultViewModelProviderFactory {
    CreationExtras getDefaultViewModelCreationExtras();
}

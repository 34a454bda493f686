// Stands for androidx.lifecycle.ViewModelStoreOwner, holding the library's owner.
package unnamed;

import androidx.lifecycle.ViewModelStore;

public abstract class ViewModelStoreOwner implements androidx.lifecycle.ViewModelStoreOwner {
    public final androidx.lifecycle.ViewModelStoreOwner real;

    protected ViewModelStoreOwner(androidx.lifecycle.ViewModelStoreOwner real) {
        this.real = real;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return real.getViewModelStore();
    }
}

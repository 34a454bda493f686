// Stands for androidx.lifecycle.viewmodel.compose.ViewModelKt (viewModel: the owner's ViewModel of a
// class, made with the default factory and the given extras).
package unnamed;

import kotlin.reflect.KClass;

public final class ViewModelProviderHelper {
    private ViewModelProviderHelper() {
    }

    public static ViewModel get(KClass type, ViewModelStoreOwner owner, CreationExtras extras, androidx.compose.runtime.Composer composer) {
        return (ViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(type, owner.real, null, null, extras.real, composer, 0, 0);
    }
}

// Stands for androidx.lifecycle.viewmodel.CreationExtras.Empty.
package unnamed;

public final class CreationExtrasEmpty {
    public static final CreationExtras INSTANCE =
            new CreationExtras(androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE);

    private CreationExtrasEmpty() {
    }
}

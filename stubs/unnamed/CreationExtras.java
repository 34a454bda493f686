// Stands for androidx.lifecycle.viewmodel.CreationExtras, holding the library's extras.
package unnamed;

public class CreationExtras {
    public final androidx.lifecycle.viewmodel.CreationExtras real;

    public CreationExtras(androidx.lifecycle.viewmodel.CreationExtras real) {
        this.real = real;
    }
}

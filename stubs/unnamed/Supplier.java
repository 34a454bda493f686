// Stands for com.google.firebase.inject.Provider (a value on demand).
package unnamed;

public interface Supplier {
    Object get();
}

// Stands for the adapter base DefaultAdapter extends (unidentified).
package unnamed;

public abstract class AdapterBase {
}

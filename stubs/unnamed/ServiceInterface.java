// Stands for the Play services service interface a binder proxy implements (no member is called).
package unnamed;

public interface ServiceInterface {
}

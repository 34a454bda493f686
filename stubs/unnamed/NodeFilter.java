// Stands for kotlin's Function1<SemanticsNode, Boolean> that the geometry sort filters nodes with.
package unnamed;

public interface NodeFilter {
    Boolean invoke(Object node);
}

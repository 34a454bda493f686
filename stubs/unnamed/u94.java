// Stands for androidx.compose.ui.semantics.SemanticsConfiguration as a property receiver: g is set(key, value).
package unnamed;

public interface u94 {
    void g(ga4 key, Object value);
}

// Stands for androidx.compose.foundation.layout.BoxScope (the scope the flow's sheets are drawn in).
package unnamed;

public interface ModalContext extends androidx.compose.foundation.layout.BoxScope {
}

// Stands for androidx.compose.ui.graphics.drawscope.DrawScope (the signature field's border).
package unnamed;

public interface BorderDrawScope extends androidx.compose.ui.graphics.drawscope.DrawScope {
}

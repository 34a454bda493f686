// Stands for androidx.compose.ui.graphics.drawscope.DrawScope (the document example's glare).
package unnamed;

public interface GlareCanvas extends androidx.compose.ui.graphics.drawscope.DrawScope {
}

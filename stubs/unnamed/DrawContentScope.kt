// Stands for androidx.compose.ui.graphics.drawscope.ContentDrawScope (the drawWithContent receiver; LayoutDrawScope is the instance).
package unnamed

interface DrawContentScope

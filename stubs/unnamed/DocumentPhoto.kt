// Stands for androidx.compose.ui.graphics.ImageBitmap.
package unnamed

typealias DocumentPhoto = androidx.compose.ui.graphics.ImageBitmap

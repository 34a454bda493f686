// Stands for androidx.compose.foundation.layout.BoxWithConstraintsScope (the page box a signature field is laid over).
package unnamed

interface SignatureFieldScope : androidx.compose.foundation.layout.BoxWithConstraintsScope

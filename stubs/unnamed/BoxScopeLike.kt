// Stands for androidx.compose.foundation.layout.BoxWithConstraintsScope (the BoxWithConstraints receiver; the renamed
// androidx.compose.foundation.layout.c is the instance).
package unnamed

interface BoxScopeLike

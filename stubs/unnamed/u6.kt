// Stands for androidx.compose.ui.Alignment.Vertical (the last of its renamed names; ax.Of is the instance).
package unnamed

interface u6 : VerticalAlignment

// Stands for androidx.compose.ui.Alignment.Vertical (one more name; see ax).
package unnamed

interface Alignment : ax {
    companion object {
        /** Alignment.Start (the library's Alignment.Companion), under its renamed type. */
        @JvmField val START: HorizontalAlignment = Alignments.START
    }
}

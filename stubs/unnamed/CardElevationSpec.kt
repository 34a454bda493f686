// Stands for androidx.compose.material3.CardElevation as the compiled code builds it: the resting elevation in dp
// (CardDefaults.cardElevation(defaultElevation)).
package unnamed

class CardElevationSpec(@JvmField val defaultElevation: Float)

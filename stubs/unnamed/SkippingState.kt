// Stands for androidx.compose.runtime.State (one more name; the collected states of StateCollector are ones).
package unnamed

interface SkippingState<T> : androidx.compose.runtime.State<T>

// Stands for androidx.compose.runtime.MutableIntState as a type (MutableIntState is the instance).
package unnamed

interface RetryCounter : androidx.compose.runtime.MutableIntState

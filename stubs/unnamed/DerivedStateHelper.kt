// Stands for androidx.compose.runtime.SnapshotStateKt's derivedStateOf (one more name).
package unnamed

object DerivedStateHelper {
    @JvmStatic fun <T> derivedStateOf(calculation: kotlin.jvm.functions.Function0<T>): ReadableState<T> {
        val real = androidx.compose.runtime.derivedStateOf { calculation.invoke() }
        return object : ReadableState<T> {
            override val value: T get() = real.value
        }
    }
}

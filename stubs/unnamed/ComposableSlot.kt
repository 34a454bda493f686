// Composable slots in the form the compiled code takes them: (composer, changed) functions, with a receiver (scope, composer, changed).
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun composableSlot(content: @Composable () -> kotlin.Unit): (Any?, Any?) -> Any? {
    val compiled = content as (Composer, Int) -> kotlin.Unit
    return { composer, changed -> compiled(composer as Composer, changed as Int) }
}

/** A composable slot with a receiver (a layout scope) in the form the compiled code takes it: a Function3. */
@Suppress("UNCHECKED_CAST")
fun <S> composableScopeSlot(content: @Composable S.() -> kotlin.Unit): (Any?, Any?, Any?) -> Any? {
    // A plain class cast: Kotlin's cast to a function type checks the arity, and ComposableLambdaImpl
    // (every arity at once) reports the first one it implements, 2.
    val compiled = kotlin.jvm.functions.Function3::class.java.cast(content) as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
    return { scope, composer, changed -> compiled.invoke(scope, composer, changed) }
}

// Hands a composable lambda (jn0, or the runtime's ComposableLambda) to a library parameter of a composable function
// type. Kotlin's `as` to a function type checks the arity by the first FunctionN the class implements, and both
// implement Function2 first, so a lambda with a receiver or arguments passes only through this unchecked cast.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@Suppress("UNCHECKED_CAST")
internal fun <T> plainCast(value: Any): T = value as T

/**
 * A composable value as the (composer, changed) function it is compiled to. The Compose compiler gives a class that
 * implements `@Composable () -> Unit` (BankScopeRowIcon, BankSuggestionRow, ConnectIdBankChoice, ...) its
 * invoke(Composer, int) but not the invoke(Object, Object) bridge a Function2 call reaches, so such a class is called
 * through its own invoke(Composer, int).
 */
@Suppress("UNCHECKED_CAST")
internal fun compiledContent(content: @Composable () -> kotlin.Unit): (Composer, Int) -> kotlin.Unit {
    val bridge = content.javaClass.getMethod("invoke", Any::class.java, Any::class.java)
    if (!Modifier.isAbstract(bridge.modifiers)) return content as (Composer, Int) -> kotlin.Unit
    val invoke = content.javaClass.getMethod("invoke", Composer::class.java, Int::class.javaPrimitiveType)
    return { composer, changed ->
        try {
            invoke.invoke(content, composer, changed)
            kotlin.Unit
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}

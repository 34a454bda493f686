// Hands a composable lambda (jn0, or the runtime's ComposableLambda) to a library parameter of a composable function
// type. Kotlin's `as` to a function type checks the arity by the first FunctionN the class implements, and both
// implement Function2 first, so a lambda with a receiver or arguments passes only through this unchecked cast.
package unnamed

@Suppress("UNCHECKED_CAST")
internal fun <T> plainCast(value: Any): T = value as T

// Stands for kotlin.coroutines.CoroutineContext, holding the library's context.
package unnamed

import kotlin.coroutines.CoroutineContext

class Dispatcher2(@JvmField val real: CoroutineContext) : CoroutineContext by real

// Stands for kotlin.reflect.KProperty (an entry of a file's delegated-properties table), holding the library's.
package unnamed

import kotlin.reflect.KProperty

class oi2(@JvmField val real: KProperty<*>)

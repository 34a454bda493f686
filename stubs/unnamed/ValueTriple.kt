// Stands for kotlin.Triple as the compiled code reads it (first, second and third as fields).
package unnamed

class ValueTriple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)

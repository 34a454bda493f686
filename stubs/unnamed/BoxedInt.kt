// The boxed form of an Int value class (TextAlign and the like) as the compiled code builds it.
package unnamed

open class BoxedInt(@JvmField val value: Int)

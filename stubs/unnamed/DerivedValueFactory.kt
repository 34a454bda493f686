// Stands for androidx.compose.ui.semantics.SemanticsModifierKt (semantics).
package unnamed

import androidx.compose.ui.Modifier

object DerivedValueFactory {
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: kotlin.jvm.functions.Function1<Any?, Any?>): ModifierWrapper =
        SemanticsCall.semantics(modifier, mergeDescendants, properties)

    @JvmStatic fun withSemantics(modifier: Modifier, mergeDescendants: Boolean, properties: kotlin.jvm.functions.Function1<Any?, Any?>): ModifierWrapper =
        SemanticsCall.semantics(modifier, mergeDescendants, properties)

    /** semantics(mergeDescendants = false) { properties(this) }. */
    @JvmStatic fun semantics(modifier: Modifier, properties: kotlin.jvm.functions.Function1<Any?, Any?>): ModifierWrapper =
        SemanticsCall.semantics(modifier, false, properties)
}

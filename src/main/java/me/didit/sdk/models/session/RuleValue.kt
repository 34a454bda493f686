/*
 * Represents a branching-rule operand read from JSON as one of six typed cases, and offers three
 * derived views so rules can compare operands as numbers, lists or text. from() picks the case
 * once, and the views then coerce between cases so callers need not switch on the type.
 */
package me.didit.sdk.models.session

import com.google.gson.JsonElement

sealed class RuleValue {
    data object NullValue : RuleValue()
    data class BoolValue(val value: Boolean) : RuleValue()
    data class IntValue(val value: Int) : RuleValue()
    data class DoubleValue(val value: Double) : RuleValue()
    data class StringValue(val value: String) : RuleValue()
    data class ArrayValue(val value: List<String>) : RuleValue()

    /**
     * Strings parse or give null, true and false map to 1.0 and 0.0, and an array counts its
     * items, so ["a","b"] yields 2.0.
     */
    val doubleValue: Double? get() = when (this) {
        is IntValue -> value.toDouble()
        is DoubleValue -> value
        is StringValue -> value.toDoubleOrNull()
        is BoolValue -> if (value) 1.0 else 0.0
        is ArrayValue -> value.size.toDouble()
        is NullValue -> null
    }

    /**
     * A lone string becomes a one-item list; numbers, booleans and null give an empty list.
     */
    val arrayValue: List<String> get() = when (this) {
        is ArrayValue -> value
        is StringValue -> listOf(value)
        else -> emptyList()
    }

    /**
     * Arrays join with commas and no spaces, so ["a","b"] becomes "a,b"; null stays null.
     */
    val stringValue: String? get() = when (this) {
        is StringValue -> value
        is IntValue -> value.toString()
        is DoubleValue -> value.toString()
        is BoolValue -> value.toString()
        is ArrayValue -> value.joinToString(",")
        is NullValue -> null
    }

    companion object {
        fun from(element: JsonElement?): RuleValue {
            if (element == null || element.isJsonNull) return NullValue
            if (element.isJsonPrimitive) {
                val primitive = element.asJsonPrimitive
                when {
                    primitive.isBoolean -> return BoolValue(primitive.asBoolean)
                    primitive.isNumber -> {
                        val number = primitive.asNumber
                        // Whole numbers within the Int range are kept as integers
                        if (number.toDouble() == number.toLong().toDouble() &&
                            number.toLong() in Int.MIN_VALUE.toLong()..Int.MAX_VALUE.toLong()) {
                            // For example 3.0 becomes IntValue(3), while 2.5 and 3000000000 stay
                            // DoubleValue.
                            return IntValue(number.toInt())
                        } else {
                            return DoubleValue(number.toDouble())
                        }
                    }
                    primitive.isString -> return StringValue(primitive.asString)
                }
            }
            if (element.isJsonArray) {
                val list = mutableListOf<String>()
                element.asJsonArray.forEach { item ->
                    val text: String? = if (item.isJsonPrimitive && item.asJsonPrimitive.isString) {
                        item.asString
                    } else {
                        null
                    }
                    if (text != null) {
                        list.add(text)
                    }
                }
                return ArrayValue(list)
            }
            // JSON objects fall back to NullValue.
            return NullValue
        }
    }
}

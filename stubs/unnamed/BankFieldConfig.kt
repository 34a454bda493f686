// Stands for androidx.compose.foundation.text.KeyboardOptions (one more name; wj2 is its other), holding the
// library's. The compiled constructor is wj2's: capitalization, keyboard type and IME action as Ints, then the mask.
package unnamed

import androidx.compose.foundation.text.KeyboardOptions

open class BankFieldConfig(@JvmField val real: KeyboardOptions) {
    constructor(capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int) :
        this(wj2(capitalization, keyboardType, imeAction, mask).real)
}

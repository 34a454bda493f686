// Lambdas R8 merged into one VisualTransformation class (kind 6 only: the bank account form's IBAN grouping).
package unnamed

import androidx.compose.ui.text.input.VisualTransformation
import me.didit.sdk.features.bank.ui.BankAccountFormKt

class TransformationLambdas(@Suppress("UNUSED_PARAMETER") kind: Byte) :
    h95(VisualTransformation { text -> BankAccountFormKt.ibanVisualTransformation(gh(text)).real })

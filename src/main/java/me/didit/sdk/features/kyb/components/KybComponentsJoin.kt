package me.didit.sdk.features.kyb.components

import me.didit.sdk.features.kyb.KybCompanyTypeOption
import me.didit.sdk.features.kyb.UsState

// Join for unnamed.LambdaDispatcher (kinds 9 and 10): CompanyFormFields' company type and US
// state choices as functions.

/** The form state with the chosen company type's label. */
internal fun withCompanyType(state: CompanyFormState, option: KybCompanyTypeOption): CompanyFormState =
    state.copy(companyType = option.label)

/** The form state with the chosen US state's code as the region. */
internal fun selectUsState(state: CompanyFormState, usState: UsState): CompanyFormState =
    state.copy(region = usState.code)

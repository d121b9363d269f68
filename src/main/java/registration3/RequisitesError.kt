/*
 * Error side effects for requisites. Each object carries a fixed string-resource message, one for
 * update errors and one for internet errors.
 */
package registration3

import app.core.time.UiText
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect

sealed class RequisitesError(val message: UiText) : SideEffect() {

    object UpdateError : RequisitesError(
        UiText.ResourceText(R.string.registration_requisites_application_update_error)
    )

    object InternetError : RequisitesError(
        UiText.ResourceText(R.string.registration_requisites_application_update_internet_error)
    )
}

/*
 * Start step input: organization type, INN, email and name parts; only organization type and
 * middle name may be null.
 */
package app.registration.state

import ru.renlero.seller.registration2.common.presentation.model.OrganizationTypeVO

data class StartStepData(
    val organizationType: OrganizationTypeVO? = null,
    val inn: String = "",
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val middleName: String? = null
)

/*
 * Declares a class constructed with a registration repository and a registration mapper.
 */
package presentation.registration

import app.calvilor.RegistrationMapper
import growth.registration.RegistrationRepository

class RegistrationCountryHolder(
    private val repository: RegistrationRepository,
    private val mapper: RegistrationMapper
) {

}

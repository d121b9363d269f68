/*
 * Groups a RegistrationRepository and a RegistrationMapper as public properties, with no logic.
 */
package registration

import growth.registration.RegistrationRepository
import mappers.RegistrationMapper

class RegistrationDataSource(
    val repository: RegistrationRepository,
    val mapper: RegistrationMapper
)

/*
 * Carries one RegistrationRepository as a field and does no work of its own.
 */
package registration2

import growth.registration.RegistrationRepository

class RegistrationHolder(
    val registrationRepository: RegistrationRepository
)

/*
 * Wraps one RegistrationRepository in a public property, adding no behavior.
 */
package registration

import growth.registration.RegistrationRepository

class RegistrationRepositoryHolder(val registrationRepository: RegistrationRepository)

/*
 * Holds a RegistrationApplicationRepository in a public read-only property.
 */
package registration.state

import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository

class RegistrationApplicationHolder(val repository: RegistrationApplicationRepository)

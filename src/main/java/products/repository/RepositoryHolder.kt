/*
 * Holder wrapping a single RegistrationRepository instance.
 */
package products.repository

import growth.registration.RegistrationRepository

class RepositoryHolder(val repository: RegistrationRepository)

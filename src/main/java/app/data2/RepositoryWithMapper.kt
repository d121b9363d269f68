/*
 * Holds a registration repository and a data mapper together as one object.
 */
package app.data2

import growth.registration.RegistrationRepository
import mapping.DataMapper

class RepositoryWithMapper(
    val repository: RegistrationRepository,
    val mapper: DataMapper
)

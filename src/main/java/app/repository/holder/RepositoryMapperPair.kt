/*
 * Holds a registration repository and a registration category mapper together in two read-only
 * properties.
 */
package app.repository.holder

import app.registration.mapper.RegistrationCategoryMapper
import growth.registration.RegistrationRepository

class RepositoryMapperPair(
    val repository: RegistrationRepository,
    val mapper: RegistrationCategoryMapper,
)

/*
 * Pairs a RegistrationRepository with a ReviewMapper and does no work of its own.
 */
package registration2

import growth.registration.RegistrationRepository
import mapping.ReviewMapper

internal class RepositoryMapperPair(
    val repository: RegistrationRepository,
    val mapper: ReviewMapper
)

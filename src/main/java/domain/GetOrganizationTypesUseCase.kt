package domain

import growth.registration.RegistrationRepository

/** Gives the first registration's organisation-type picker the dictionaries' types through [repository]. */
class GetOrganizationTypesUseCase(val repository: RegistrationRepository)

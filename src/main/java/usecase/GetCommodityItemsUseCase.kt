package usecase

import growth.registration.RegistrationRepository

/** Gives the registration's product-amount step the dictionaries' commodity items through [repository]. */
class GetCommodityItemsUseCase(val repository: RegistrationRepository)

package dictionaries

import growth.registration.RegistrationRepository

/** Loads the registration dictionaries (organization types, countries, categories) into the repository's memory. */
class LoadDictionariesUseCase(private val repository: RegistrationRepository) {

    suspend operator fun invoke() = repository.loadRegistrationData()
}

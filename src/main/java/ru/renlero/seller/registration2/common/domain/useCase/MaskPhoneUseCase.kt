/*
 * Builds a masked phone string from the repository's session token, and returns an empty string
 * when the token is null or blank.
 */
package ru.renlero.seller.registration2.common.domain.useCase

import growth.registration.RegistrationRepository

/**
 * UseCase для получения телефона с маской
 */
class MaskPhoneUseCase(
  val registrationRepository: RegistrationRepository
) {

  fun getMaskedPhone(): String {
    return registrationRepository.getSessionToken()?.takeIf { it.isNotBlank() }
      ?.let {
        // Example: "79123456789" gives "+7(91*)*****89". Other values lose the six characters
        // before the last two, so "380501234567" gives "+3805******67".
        if (it.startsWith("7")) {
          val partOfNumber1 = it.substring(startIndex = 1, endIndex = 3)
          val partOfNumber2 = it.substring(startIndex = it.length - 2, endIndex = it.length)
          "+7($partOfNumber1*)*****$partOfNumber2"
        } else {
          val maxIndex = it.length - 2
          val regex = it.replaceRange(
            startIndex = maxIndex - 6,
            endIndex = maxIndex,
            replacement = "******")

          "+$regex"
        }
      } ?: ""
  }
}

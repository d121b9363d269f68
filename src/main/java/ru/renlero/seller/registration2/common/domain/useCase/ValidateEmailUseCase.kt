/*
 * Checks an email against a lowercase-only pattern. Empty input counts as Valid, a mismatch yields
 * IncorrectInput with the given text, and a full match returns null.
 */
package ru.renlero.seller.registration2.common.domain.useCase

import registration3.InputValidation
import app.core.time.UiText

object ValidateEmailUseCase {

  fun validateEmail(input: String, incorrectText: UiText.ResourceText): InputValidation? {
    return when {
      input.isEmpty() -> InputValidation.Valid
      !emailPattern.matches(input) -> InputValidation.IncorrectInput(incorrectText)
      else -> null
    }
  }

  // Spec values for email
  private const val LOCAL_PART_MAX_LENGTH = 64
  private const val DOMAIN_LABEL_MAX_LENGTH = 63
  private const val DOMAIN_TLD_SECOND_LEVEL_MAX_LENGTH = 8
  private val regex =
    """^[a-z0-9_][a-z0-9._%+-]{0,${LOCAL_PART_MAX_LENGTH - 1}}@([a-z0-9](?:[a-z0-9-]{0,${DOMAIN_LABEL_MAX_LENGTH - 1}}[a-z0-9])?\.){1,${DOMAIN_LABEL_MAX_LENGTH}}[a-z]{1,$DOMAIN_TLD_SECOND_LEVEL_MAX_LENGTH}$""" // ktlint-disable max-line-length
  private val emailPattern = regex.toRegex()
}

/*
 * Validates a tax number first by length and then by check digits. Null or empty input counts as
 * Valid, and a length other than OrganizationValidator's limit for the category yields
 * IncorrectLength. After that, non-digits or a wrong check digit yield IncorrectInput, and a
 * passing number returns null.
 */
package ru.renlero.seller.registration2.common.domain.useCase

import android.text.TextUtils
import registration3.InputValidation
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory
import app.core.time.UiText
import util.decimalDigitValue
import registration.validation.OrganizationValidator

/**
 * Валидация ИНН для организаций и ИП.
 *
 * ИНН для организаций - 10 цифр.
 * ИНН для ИП - 12 цифр.
 *
 * Для валидации ИНН использован алгоритм расчета контрольного числа.
 */
class ValidateTaxNumberUseCase {

  private fun checksumDigit(digits: String, weights: List<Int>): Int {
    val sum = weights
      .mapIndexed { index, weight -> digits[index].decimalDigitValue() * weight }
      .sum()

    // Only a remainder of 10 changes here, and it becomes 0. Example for the ten-digit weights on
    // "123456789": the sum is 279, and 279 % 11 = 4, so "1234567894" passes.
    val probableChecksum = sum % 11
    return if (probableChecksum < 10) probableChecksum else probableChecksum % 10
  }

  fun validateTaxNumber(
    input: String?,
    organizationCategory: OrganizationCategory?,
    incorrectLengthText: UiText,
    incorrectInputText: UiText.ResourceText
  ): InputValidation? {
    return when {
      input.isNullOrEmpty() -> InputValidation.Valid
      input.length != OrganizationValidator.nameLimit(organizationCategory) -> InputValidation.IncorrectLength(incorrectLengthText)
      else -> {
        // isDigitsOnly runs first so the checksum code sees only digits. Any length other than 10
        // or 12 fails.
        val isValid = TextUtils.isDigitsOnly(input) &&
            when (input.length) {
              10 -> {
                val expectedChecksum = checksumDigit(input, tenDigitWeights)
                val actualChecksum = input[input.lastIndex].decimalDigitValue()
                expectedChecksum == actualChecksum
              }

              // The first check digit (index 10) is weighted over digits 0 to 9. The second (index
              // 11) is weighted over digits 0 to 10, so it also covers the first check digit.
              12 -> {
                val expectedChecksum1 = checksumDigit(input, twelveDigitFirstWeights)
                val actualChecksum1 = input[input.lastIndex - 1].decimalDigitValue()

                val expectedChecksum2 = checksumDigit(input, twelveDigitSecondWeights)
                val actualChecksum2 = input.last().decimalDigitValue()

                expectedChecksum1 == actualChecksum1 && expectedChecksum2 == actualChecksum2
              }

              else -> false
            }

        if (isValid) null else InputValidation.IncorrectInput(incorrectInputText)
      }
    }
  }

  private val tenDigitWeights = listOf(2, 4, 10, 3, 5, 9, 4, 6, 8)

  private val twelveDigitFirstWeights = listOf(7, 2, 4, 10, 3, 5, 9, 4, 6, 8)

  private val twelveDigitSecondWeights = listOf(3, 7, 2, 4, 10, 3, 5, 9, 4, 6, 8)
}

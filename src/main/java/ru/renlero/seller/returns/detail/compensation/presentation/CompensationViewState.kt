/*
 * Holds the immutable state of the compensation dialog. The view model replaces it only through
 * copies, chaining the with helpers when one edit changes several fields. maxCompensation stays
 * null until arguments arrive. slideValue is in percent, the same unit as the percentage text.
 * Submitting sets isButtonInProgress and clears isSliderEnabled.
 */
package ru.renlero.seller.returns.detail.compensation.presentation

import androidx.compose.ui.text.input.TextFieldValue
import ru.renlero.seller.returns.detail.master.presentation.model.ReturnInformerVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

data class CompensationViewState(
    val maxCompensation: MoneyVO? = null,
    val percentage: TextFieldValue = TextFieldValue(),
    val compensation: TextFieldValue = TextFieldValue(),
    val slideValue: Float = 0F,
    val isError: Boolean = false,
    val informerVO: ReturnInformerVO? = null,
    val isButtonInProgress: Boolean = false,
    val isSliderEnabled: Boolean = true
) {
    fun withCompensation(newCompensation: TextFieldValue) = copy(compensation = newCompensation)

    fun withPercentage(newPercentage: TextFieldValue) = copy(percentage = newPercentage)

    fun withSlideValue(newSlideValue: Float) = copy(slideValue = newSlideValue)
}

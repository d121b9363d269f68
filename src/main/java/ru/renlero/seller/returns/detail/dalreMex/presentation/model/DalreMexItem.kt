/*
 * Sealed set of view objects for the return-detail form, each holding the data one list item
 * shows. Input items derive their error text and counter in the body when built, so a changed
 * value or error flag needs a new copy to refresh them.
 */
package ru.renlero.seller.returns.detail.dalreMex.presentation.model

import ru.renlero.seller_app.R
import app.core.time.UiText

sealed class DalreMexItem {
    data class VLStepperVO(
        val value: Any? = null,
        val dalreMexVO: DalreMexVO = DalreMexVO()
    ) : DalreMexItem()

    data class VLTitleVO(val value: String) : DalreMexItem()
    data class VLHelpLinkVO(val value: String?, val type: String) : DalreMexItem()
    data class VLHtmlVO(val value: String?) : DalreMexItem()
    data class VLImageVO(val url: String) : DalreMexItem()
    data class VLTextVO(val value: String?, val isTextInfo: Boolean) : DalreMexItem()
    data class VLSpacerVO(val factor: Double) : DalreMexItem()
    data class VLRadioGroupVO(
        val buttons: List<VLRadioGroupButtonVO>,
        val disabled: Boolean,
        val fieldName: String,
        val hasError: Boolean,
        val checkedValue: Int?,
    ) : DalreMexItem()
    data class VLRadioGroupButtonVO(
        val disabled: Boolean,
        val id: Int,
        val label: String,
        val groupFieldName: String,
        val isChecked: Boolean
    ) : DalreMexItem() {

        /**
         * Returns a changed copy and leaves this button as it was, so the caller must put the copy
         * back into its list.
         */
        internal fun withChecked(isChecked: Boolean): VLRadioGroupButtonVO {
            return copy(
                isChecked = isChecked
            )
        }
    }
    data class VLTextAreaVO(
        val value: String,
        val hint: String,
        val maxLength: Int,
        val minLength: Int,
        val fieldName: String,
        val hasError: Boolean
    ) : DalreMexItem() {
        /**
         * Computed once at construction. The blank check comes first, so a blank value never gets
         * the length message. With value "ab", minLength 5 and hasError true, the length message
         * gets argument 5. Without hasError it is EMPTY.
         */
        val error = when {
            value.isBlank() && hasError -> UiText.ResourceText(R.string.returns_text_area_empty_error_label)
            value.length < minLength && hasError -> UiText.ArgumentsText(R.string.returns_text_area_little_error_label, listOf(minLength))
            else -> UiText.EMPTY
        }

        /**
         * Counts characters, so "hello" with maxLength 200 gives "5/200".
         */
        val counter = "${value.length}/$maxLength"
    }

    data class VLMoneyInputVO(
        val hint: String,
        val fieldName: String,
        val maxValue: Double,
        val minValue: Double,
        val currency: String,
        val displayValue: String,
        val hasError: Boolean = false,
    ) : DalreMexItem() {
        val error = when {
            // Only blankness is flagged here; parseValue clamps out-of-range amounts.
            displayValue.isBlank() && hasError -> UiText.ResourceText(R.string.this_is_a_required_field)
            else -> UiText.EMPTY
        }

        // Drops whitespace, accepts a comma as the decimal separator and clamps to [minValue, maxValue].
        fun parseValue(value: String): Double? {
            // For example, "1 234,5" becomes 1234.5, or 1000.0 when maxValue is 1000. Unparsable
            // text gives null before clamping.
            val parsedValue = value.filter { !it.isWhitespace() }.replace(",", ".").toDoubleOrNull()
            return parsedValue?.let {
                when {
                    it < minValue -> minValue
                    it > maxValue -> maxValue
                    else -> it
                }
            }
        }
    }
}

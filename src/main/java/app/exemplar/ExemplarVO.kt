package app.exemplar

import app.core.time.UiText

/**
 * One exemplar (unit) of a posting's product on the exemplar info screen: its mandatory mark, GTD
 * and RNPT codes, the check messages under each field and the field labels. A blank exemplar
 * (all defaults) stands for a unit nothing was entered for yet.
 */
data class ExemplarVO(
    val mandatoryMark: String? = null,
    val gtd: String? = null,
    val rnpt: String? = null,
    val isGtdAbsent: Boolean = false,
    val isRnptAbsent: Boolean = false,
    val markErrorSuccessMessage: UiText = UiText.EMPTY,
    val gtdErrorSuccessMessage: UiText = UiText.EMPTY,
    val rnptErrorSuccessMessage: UiText = UiText.EMPTY,
    val isForceMarkMessage: Boolean = false,
    val isForceGtdMessage: Boolean = false,
    val isForceRnptMessage: Boolean = false,
    val isMarkError: Boolean = false,
    val isMarkSuccess: Boolean = false,
    val isGtdError: Boolean = false,
    val isGtdSuccess: Boolean = false,
    val isRnptError: Boolean = false,
    val isRnptSuccess: Boolean = false,
    val isKMNotNeededOrMarkIsGood: Boolean = false,
    val isGTDNotNeededOrMarkIsGood: Boolean = false,
    val isRNPTNotNeededOrMarkIsGood: Boolean = false,
    val markGtdRnptPlaceholderLabel: ExemplarPlaceholderLabel? = null,
)

/** The labels of an exemplar's three fields (numbered when the product has several units). */
data class ExemplarPlaceholderLabel(
    val markPlaceholderLabel: UiText,
    val gtdPlaceholderLabel: UiText,
    val rnptPlaceholderLabel: UiText,
)

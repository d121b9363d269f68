package app.postings.ui

import app.core.time.UiText

/**
 * The bottom button of the posting and carriage detail screens: its label, what a press does
 * ([clickType]), the kebab menu beside it ([kebabType]) and whether each is shown and enabled.
 */
data class BottomButtonState(
    val title: UiText,
    val subtitle: UiText = UiText.EMPTY,
    val isSecondary: Boolean = false,
    val isCancel: Boolean = false,
    val clickType: ButtonType? = null,
    val kebabType: KebabType? = null,
    val isButtonEnabled: Boolean = true,
    val isKebabVisible: Boolean = false,
    val isKebabEnabled: Boolean = true,
    val isLoading: Boolean = false,
)

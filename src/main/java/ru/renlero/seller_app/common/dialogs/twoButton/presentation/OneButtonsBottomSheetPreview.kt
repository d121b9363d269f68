/*
 * Renders TwoButtonsBottomSheetScreen in the app theme with sample state that uses the long test
 * string, and an action callback that does nothing.
 */
package ru.renlero.seller_app.common.dialogs.twoButton.presentation

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import app.core.time.UiText

@Composable
internal fun OneButtonsBottomSheetPreview() {
    return OzonTheme {
        // secondButtonText is UiText.EMPTY, so the screen skips that button and its spacer,
        // leaving only the primary button.
        return@OzonTheme TwoButtonsBottomSheetScreen(
            state = TwoButtonsBottomSheetViewState(
                title = UiText.ResourceText(
                    resId = R.string.common_test_long,
                ),
                hint = UiText.ResourceText(
                    resId = R.string.common_test_long,
                ),
                firstButtonText = UiText.ResourceText(
                    resId = R.string.common_test_long,
                ),
                secondButtonText = UiText.EMPTY,
            ),
            onAction = { return@TwoButtonsBottomSheetScreen }
        )
    }
}

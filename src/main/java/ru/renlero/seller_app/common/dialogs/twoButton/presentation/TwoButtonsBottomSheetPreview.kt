/*
 * Renders TwoButtonsBottomSheetScreen in the app theme with every text set to the short test
 * string and an action callback that ignores clicks.
 */
package ru.renlero.seller_app.common.dialogs.twoButton.presentation

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import app.core.time.UiText

@Composable
internal fun TwoButtonsBottomSheetPreview() {
    return OzonTheme {
        // Both button texts are non-empty, so the primary and secondary buttons each render below
        // a 16 dp spacer, giving the standard two-button layout.
        return@OzonTheme TwoButtonsBottomSheetScreen(
            state = TwoButtonsBottomSheetViewState(
                title = UiText.ResourceText(
                    resId = R.string.common_test,
                ),
                hint = UiText.ResourceText(
                    resId = R.string.common_test,
                ),
                firstButtonText = UiText.ResourceText(
                    resId = R.string.common_test,
                ),
                secondButtonText = UiText.ResourceText(
                    resId = R.string.common_test,
                ),
            ),
            onAction = { return@TwoButtonsBottomSheetScreen }
        )
    }
}

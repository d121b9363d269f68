/*
 * Renders TwoButtonsBottomSheetScreen in the app theme with all four texts set to the long test
 * string. This shows how the title, hint and both button labels lay out when long, and the action
 * callback ignores clicks.
 */
package ru.renlero.seller_app.common.dialogs.twoButton.presentation

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import app.core.time.UiText

@Composable
internal fun TwoButtonsBottomSheetLongTextPreview() {
    return OzonTheme {
        // No text is UiText.EMPTY, so both buttons render.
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
                secondButtonText = UiText.ResourceText(
                    resId = R.string.common_test_long,
                ),
            ),
            onAction = { return@TwoButtonsBottomSheetScreen }
        )
    }
}

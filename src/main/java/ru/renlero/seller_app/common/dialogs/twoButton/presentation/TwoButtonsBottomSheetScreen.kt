/*
 * Draws the bottom sheet from TwoButtonsBottomSheetViewState and passes button taps as
 * TwoButtonsAction values to onAction, which leaves the handling to the caller. A column stacks a
 * slide indicator, the title, the hint and up to two full-width buttons. Each button is shown only
 * when its text differs from UiText.EMPTY.
 */
package ru.renlero.seller_app.common.dialogs.twoButton.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.SlideIndicator
import ru.renlero.uikit.widgets.columnSpacerHeight
import app.core.time.UiText

@Composable
fun TwoButtonsBottomSheetScreen(
    state: TwoButtonsBottomSheetViewState,
    onAction : (TwoButtonsAction) -> Unit,
) {
    // Clipping the surface rounds only the top two corners by 14 dp, so the bottom edge of the
    // sheet stays square.
    Surface(
        modifier = Modifier.clip(RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp)),
        content = {
            Column(
                modifier = Modifier
                    .background(color = OzonTheme.colors.ozBgSecondary, shape = RectangleShape)
                    .padding(16.dp, 0.dp, 16.dp, 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The column's top padding is 0 dp, so this indicator sits at the top edge of the
                // sheet.
                SlideIndicator()
                // The title and hint render even when they equal UiText.EMPTY; only the buttons
                // are conditional.
                Text(
                    text = state.title.resolveCompose(),
                    modifier = Modifier.padding(top = 6.dp),
                    color = OzonTheme.colors.ozTextPrimary,
                    style = OzonTheme.typography.headM
                )
                Text(
                    text = state.hint.resolveCompose(),
                    modifier = Modifier.padding(top = 8.dp),
                    color = OzonTheme.colors.ozTextPrimary,
                    style = OzonTheme.typography.bodyL
                )

                // The spacer is inside the condition, so a hidden button leaves no gap. With only
                // the first text set, the hint is followed by one 16 dp spacer, the primary button
                // and the 16 dp bottom padding.
                if (state.firstButtonText != UiText.EMPTY) {
                    columnSpacerHeight(16.dp)
                    // The test tag lets UI tests find this button, and tapping it sends
                    // PrimaryButtonClick.
                    AppButtonLWithSubtitle(
                        text = state.firstButtonText.resolveCompose(),
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .testTag("two_buttons_dialog_primary_button"),
                        onClick = { onAction(TwoButtonsAction.PrimaryButtonClick) }
                    )
                }

                if (state.secondButtonText != UiText.EMPTY) {
                    columnSpacerHeight(16.dp)
                    // Uses the same layout as the primary button but with action-coloured text on
                    // a pale background; tapping it sends SecondaryButtonClick.
                    AppButtonLWithSubtitle(
                        text = state.secondButtonText.resolveCompose(),
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .testTag("two_buttons_dialog_secondary_button"),
                        textColor = OzonTheme.colors.ozTextAction,
                        backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
                        onClick = { onAction(TwoButtonsAction.SecondaryButtonClick) }
                    )
                }
            }
        }
    )
}

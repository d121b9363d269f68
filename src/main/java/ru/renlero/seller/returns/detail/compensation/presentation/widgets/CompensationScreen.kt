/*
 * Builds a compensation bottom sheet: a header, an info block, CompensationWidget driven by the
 * state, and a submit control. The screen only reads CompensationViewState. Every user event goes
 * out through onAction, so the caller owns all state changes. When isButtonInProgress is set, a
 * progress indicator is drawn in place of the submit button.
 */
package ru.renlero.seller.returns.detail.compensation.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller.returns.detail.compensation.presentation.CompensationAction
import ru.renlero.seller.returns.detail.compensation.presentation.CompensationViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomSheetHeader
import ru.renlero.seller_app.core.ui.compose.widget.postings.ButtonProgress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.columnSpacerHeight

import app.core.time.UiText

@Composable
internal fun CompensationScreen(
    state: CompensationViewState,
    onAction: (CompensationAction) -> Unit,
) {
    // Rebuilds the filled button's geometry for the progress container: 16dp side padding, 10dp
    // corners and 48dp height. Clipping before the background keeps the fill inside the rounded
    // shape.
    val buttonModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .clip(RoundedCornerShape(10.dp))
        .background(OzonTheme.colors.ozAccentPrimary, RoundedCornerShape(10.dp))
        .height(48.dp)
    val progressModifier = Modifier
        .size(24.dp)
    val localFocusManager = LocalFocusManager.current
    // Only the top corners are rounded (20dp), so the bottom edge of the sheet stays square.
    Column(
        modifier = Modifier
            .background(
                color = OzonTheme.colors.ozBgSecondary,
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp,
                ),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BottomSheetHeader(
            title = UiText.ResourceText(R.string.returns_compensation_dialog_title)
                .resolveCompose(),
            onSecondaryClick = { onAction(CompensationAction.OnBackClicked) },
        )
        columnSpacerHeight(12.dp)
        CompensationInfo()

        columnSpacerHeight(12.dp)

        CompensationWidget(
            state = state,
            onAction = onAction,
        )

        columnSpacerHeight(16.dp)

        // The trailing 18dp spacer sits only in the else branch, so the column is 18dp shorter
        // while the progress indicator shows.
        if (state.isButtonInProgress) {
            ButtonProgress(
                modifier = progressModifier,
                containerModifier = buttonModifier,
                color = OzonTheme.colors.ozTextPrimaryNegative,
            )
        } else {
            AppButtonLWithSubtitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.returns_compensation_button_label),
                onClick = {
                    localFocusManager.clearFocus()
                    onAction(CompensationAction.OnSubmitClicked)
                },
            )

            columnSpacerHeight(18.dp)
        }
    }
}

/**
 * Renders the screen with a default-constructed state and a no-op action handler.
 */
@Composable
fun CompensationScreenPreview() {
    OzonTheme {
        CompensationScreen(
            state = CompensationViewState(),
            onAction = {},
        )
    }
}

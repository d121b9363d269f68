/*
 * Renders a bottom-sheet style dialog for choosing a region from a
 * RequisitesSelectRegionViewState, and reports every user intent back through the single onAction
 * callback as a SelectRegionAction. The state decides which one body appears under the title bar:
 * a spinner, one of two error panels, or the region list. A confirm button is overlaid at the
 * bottom, independently of that body, whenever the state holds a newly chosen region. The screen
 * holds no state of its own, so every change must come from the caller passing a new state.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.widget.SelectRegionScreenContent
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon

@Composable
fun RequisitesSelectRegionDialogScreen(
    state: RequisitesSelectRegionViewState,
    onAction: (SelectRegionAction) -> Unit
) {

    // The same shape is used for both the background and the clip, so children cannot draw past
    // the rounded top corners.
    val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = OzonTheme.colors.ozBgSecondary,
                shape = shape
            )
            .clip(shape = shape),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            columnSpacerHeight(8f)
            SlideIndicatorColumnScope()
            NavigationBarWithCloseIcon(
                title = stringResource(R.string.registration_requisites_3_select_region_title),
                onCloseClick = { onAction(SelectRegionAction.CloseAction) }
            )

            // The flags are checked in a fixed order, so only the first true one is shown. For
            // example, with isLoading and isError both true, only Progress appears.
            if (state.isLoading) {
                Progress()
            } else if (state.isError) {
                // Both error panels send the same RetryAction; they differ only in texts and
                // image, so the caller decides what a retry reloads.
                ErrorMessageWithAction(
                    title = R.string.error_reload_failed_message,
                    image = R.drawable.errors2,
                    buttonText = R.string.error_refresh_label,
                    onButtonClicked = { onAction(SelectRegionAction.RetryAction) },
                    description = R.string.error_reload_failed_description
                )
            } else if (state.isInternetError) {
                ErrorMessageWithAction(
                    title = R.string.error_no_internet_title,
                    image = R.drawable.errors_wi_fi,
                    buttonText = R.string.error_refresh_label,
                    onButtonClicked = { onAction(SelectRegionAction.RetryAction) },
                    description = R.string.error_no_internet_description
                )
            } else {
                // The list content gets the whole state and the same callback, so selections made
                // there come back through onAction.
                SelectRegionScreenContent(state = state, onAction = onAction)
            }
        }

        // The submit button is pinned to the bottom of the dialog
        val selectedItem = state.selectedItem
        // No button is shown when nothing is selected, or when the selected item is marked
        // previouslySelected, so confirming cannot be offered for that item.
        if (selectedItem != null && !selectedItem.previouslySelected) {
            // As a later child of the Box aligned to the bottom, this column is drawn over the
            // list, and its own background hides the rows beneath it.
            Column(
                modifier = Modifier
                    .background(OzonTheme.colors.ozBgSecondary)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter)
            ) {
                columnSpacerHeight(12f)
                AppButtonLWithSubtitle(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(R.string.registration_requisites_3_select_region_submit_button),
                    onClick = { onAction(SelectRegionAction.ConfirmAction) },
                )
                columnSpacerHeight(12f)
            }
        }
    }
}

/**
 * Each preview wraps the screen in the theme and sets one flag to show one branch. The empty
 * callback makes the buttons do nothing.
 */
@Preview
@Composable
private fun RequisitesSelectRegionDialogScreenLoadingPreview() {
    OzonTheme {
        RequisitesSelectRegionDialogScreen(state = RequisitesSelectRegionViewState(isLoading = true), onAction = {})
    }
}

@Preview
@Composable
private fun RequisitesSelectRegionDialogScreenPreview() {
    OzonTheme {
        // Sets no flag, so the branch shown depends on the state's constructor defaults.
        RequisitesSelectRegionDialogScreen(state = RequisitesSelectRegionViewState(), onAction = {})
    }
}

@Preview
@Composable
private fun RequisitesSelectRegionDialogScreenErrorPreview() {
    OzonTheme {
        RequisitesSelectRegionDialogScreen(state = RequisitesSelectRegionViewState(isError = true), onAction = {})
    }
}

@Preview
@Composable
private fun RequisitesSelectRegionDialogScreenInternetErrorPreview() {
    OzonTheme {
        RequisitesSelectRegionDialogScreen(state = RequisitesSelectRegionViewState(isInternetError = true), onAction = {})
    }
}

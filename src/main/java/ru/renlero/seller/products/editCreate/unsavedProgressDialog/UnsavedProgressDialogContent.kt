/*
 * Draws the unsaved-progress dialog as a full-width column with a slide indicator, a title, a
 * description and two buttons. It keeps no state of its own: from the view state it reads only
 * isSelectCategoryText, which picks the description text. Each button only passes a fixed action
 * to onAction, so the view model decides what staying or leaving does.
 */
package ru.renlero.seller.products.editCreate.unsavedProgressDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Содержимое экрана.
 */
@Composable
internal fun StatusDescriptionScreen(
    state: UnsavedProgressDialogViewState,
    onAction: (UnsavedProgressDialogAction) -> Unit
) {
    // Padding comes before background in the chain, so the 16dp side strips stay outside the
    // painted area and only the inner part gets backgroundSecondary.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(OzonTheme.colors.backgroundSecondary)
    ) {
        columnSpacerHeight(8.dp)

        SlideIndicatorColumnScope()

        columnSpacerHeight(20.dp)

        Text(
            text = stringResource(R.string.product_detail_edit_price_exit_dialog_title),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.headM
        )

        // The flag is false by default, which gives the edit-price description. The view model
        // sets it to true only when the dialog opens with the select-category signal key, which
        // swaps in the category description.
        Text(
            text = stringResource(
                id = if (state.isSelectCategoryText) {
                    R.string.product_select_category_dialog_description
                } else {
                    R.string.product_detail_edit_price_exit_dialog_description
                }
            ),
            modifier = Modifier
                .padding(top = 8.dp),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL
        )

        // The test tag lets UI tests find this button. A click sends StayAndContinue, and the view
        // model answers by tracking an optional event and closing the dialog.
        AppButtonLWithSubtitle(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth()
                .testTag("unsaved_progress_dialog_continue_button"),
            text = stringResource(R.string.product_detail_edit_price_stay_and_continue),
            onClick = { onAction(UnsavedProgressDialogAction.StayAndContinue) }
        )

        // This button gets accent text and a pale foreground so it looks different from the
        // continue button. A click sends ExitWithoutSave, and the view model answers by emitting
        // the stored signal key instead of closing.
        AppButtonLWithSubtitle(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth()
                .testTag("unsaved_progress_dialog_exit_button"),
            text = stringResource(R.string.product_detail_edit_price_exit_without_save),
            onClick = { onAction(UnsavedProgressDialogAction.ExitWithoutSave) },
            textColor = OzonTheme.colors.ozAccentPrimary,
            foregroundPale = OzonTheme.colors.ozCtrlPrimaryPale
        )
    }
}

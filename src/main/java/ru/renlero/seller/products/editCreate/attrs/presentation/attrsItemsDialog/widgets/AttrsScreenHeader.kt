/*
 * Builds the top part of the attributes dialog: a slide indicator, the title bar and, for
 * oversized lists, a search field. Fixed spacers separate these parts. The cancel label in the
 * title bar does not close anything itself; it sends a ClearSearch action to the caller.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsDialogViewState
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun AttrsScreenHeader(
    viewState: AttrsItemsDialogViewState, onAction: (AttrsItemsAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                OzonTheme.colors.ozBgSecondary
            ),
        horizontalAlignment = Alignment.Start
    ) {
        columnSpacerHeight(8f)
        SlideIndicatorColumnScope()
        columnSpacerHeight(14f)
        // A cancel tap is passed on as AttrsItemsAction.ClearSearch.
        AttrsItemsTitle(
            viewState = viewState,
            onBackClick = {
                onAction(AttrsItemsAction.ClearSearch)
            }
        )
        columnSpacerHeight(16f)
        // With isOversized set, this spacer and the one above add up to a 32dp gap between the
        // title and the search field, with 16dp below the search field.
        if (viewState.isOversized) {
            columnSpacerHeight(16f)
            SearchAttrs(
                viewState = viewState,
                onAction = onAction
            )
            columnSpacerHeight(16f)
        }
    }
}

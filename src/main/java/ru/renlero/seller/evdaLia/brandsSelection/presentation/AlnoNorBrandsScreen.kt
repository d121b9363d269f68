/*
 * Renders a brand picker as a stateless composable: everything it shows comes from
 * AlnoNorBrandsViewState, and every user input (close, search text, row actions, apply) goes back
 * as a BrandsSelectionAction through onAction. The screen changes only when the state holder
 * reacts to those actions and passes in new state. A column stacks the drag handle, title bar,
 * search field and then either an empty-search message or the filtered brand list. An apply button
 * overlays the bottom of an outer Box.
 */
package ru.renlero.seller.evdaLia.brandsSelection.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller.evdaLia.brandsSelection.presentation.widgets.AlnoNorBrandListItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.NavbarSearchField
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon

@Composable
fun AlnoNorBrandsScreen(
    state: AlnoNorBrandsViewState,
    modifier: Modifier = Modifier,
    onAction: (BrandsSelectionAction) -> Unit
) {
    // The outer Box lets the apply button sit over the bottom of the column instead of taking
    // layout space after it; the caller's modifier goes to the inner Column, not to this Box.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            SlideIndicatorColumnScope()
            NavigationBarWithCloseIcon(
                title = stringResource(R.string.adv_campaigns_company_creation_1_brand_title),
                backgroundColor = Color.Transparent,
                onCloseClick = { onAction.invoke(BrandsSelectionAction.CloseScreen) }
            )
            Spacer(modifier = Modifier.height(16.dp))
            NavbarSearchField(
                placeholder = stringResource(R.string.adv_campaigns_company_creation_1_brand_search_hint),
                text = state.search,
                onInputChanged = { onAction.invoke(BrandsSelectionAction.OnSearchChanged(it)) },
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))

            // When isEmptyResult is true the list is not composed at all, and the message gets no
            // action handler here.
            if (state.isEmptyResult) {
                ErrorMessageWithAction(
                    titleRes = R.string.error_search_failed_title,
                    captionRes = R.string.adv_campaign_error_search_failed_description,
                    imageResId = R.drawable.ic_empty_search_2,
                )
            } else {
                HitchLazyColumn(
                    modifier = Modifier.fillMaxHeight(),
                ) {
                    // Rows are keyed by brand id so Compose keeps each row's state with its brand
                    // as filtering reorders the list, which means ids must be unique within
                    // filteredBrands. Selection scans selectedBrands once per row and compares ids
                    // rather than objects, so a different instance of the same brand still shows
                    // as selected.
                    itemsIndexed(
                        state.filteredBrands,
                        key = { _, item -> item.id }
                    ) { index, item ->
                        val isItemSelected = state.selectedBrands.any { brand -> brand.id == item.id }
                        AlnoNorBrandListItem(
                            brand = item,
                            highlight = state.search,
                            isSelected = isItemSelected,
                            onAction = onAction,
                        )
                        // Dividers go only between rows: with 3 brands lastIndex is 2, so dividers
                        // follow indices 0 and 1 only.
                        if (index != state.filteredBrands.lastIndex)
                            Divider(color = OzonTheme.colors.ozSeparator)
                    }
                    // Adds 8dp after the last row, and it is still added when filteredBrands is
                    // empty.
                    item {
                        Spacer(Modifier.height(8.dp))
                    }
                }
            }
        }
        // Aligned to BottomCenter and drawn after the column, so it paints over any list rows
        // beneath it, and its opaque background hides them.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(OzonTheme.colors.ozBackground)
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.TopStart
        ) {
            // While isApplyButtonEnabled is false the button is disabled, so no ApplySelection
            // action is sent.
            AppButtonLWithSubtitle(
                text = stringResource(R.string.adv_campaign_filter_bottom_button),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                enabled = state.isApplyButtonEnabled,
                onClick = {
                    onAction.invoke(BrandsSelectionAction.ApplySelection)
                }
            )
        }
    }
}

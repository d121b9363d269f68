/*
 * Shows the product search bar on the promo detail screen as a full-width row holding a search
 * field and an add button. Neither control keeps its own state. The field shows the query stored
 * in state.productsState, and every user input goes out through onAction. The whole row is skipped
 * until state.info is present, and info also decides whether the add button appears.
 */
package ru.renlero.seller.promos.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailAction
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailViewState
import ru.renlero.seller.promos.detail.master.presentation.model.PromoDetailInfoVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NavbarSearchField

@Composable
internal fun PromoProductsSearchBarWidget(
    state: PromoDetailViewState,
    onAction: (PromoDetailAction) -> Unit,
) {
    val info = state.info
    // When info is null, nothing is emitted: the search field is hidden along with the button, not
    // just the button.
    if (info != null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(OzonTheme.colors.bgSecondary)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // A null query is shown as empty text. Each edit is sent as OnSearchEntered, not
            // stored here.
            NavbarSearchField(
                state.productsState.query.orEmpty(),
                Modifier.testTag(SEARCH_FIELD_TAG),
                Modifier.weight(1f),
                placeholder = stringResource(R.string.promos_add_candidate_search_placeholder),
                onInputChanged = { query ->
                    onAction(PromoDetailAction.OnSearchEntered(query))
                },
            )

            // The field has weight 1f, so it takes whatever width the button leaves.
            AddProductsButton(info, onAction)
        }
    }
}

@Composable
private fun AddProductsButton(
    info: PromoDetailInfoVO,
    onAction: (PromoDetailAction) -> Unit,
) {
    // When canEditProductRange is false, no button is emitted and the weighted field fills the
    // row.
    if (info.canEditProductRange) {
        // Padding comes before size, so the button is 12 + 20 + 4 = 36dp wide and 20dp tall. A
        // click only dispatches AddProducts.
        IconButton(
            onClick = { onAction(PromoDetailAction.AddProducts) },
            modifier = Modifier
                .testTag(SEARCH_BUTTON_TAG)
                .padding(start = 12.dp, end = 4.dp)
                .size(20.dp),
        ) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
            )
        }
    }
}

/**
 * These tags let UI tests find the add button and the search field.
 */
private const val SEARCH_BUTTON_TAG = "promo_detail_add_product_search"
private const val SEARCH_FIELD_TAG = "promo_detail_search"

/*
 * Adds the promotion products section to an existing lazy list: a 16 dp gap, a search bar that
 * stays pinned while scrolling, another 16 dp gap, then the product entries built by
 * promoProductsContent from the same view state, info and action callback.
 */
package ru.renlero.seller.promos.detail.master.presentation.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailAction
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailViewState
import ru.renlero.seller.promos.detail.master.presentation.model.PromoDetailInfoVO
import ru.renlero.uikit.theme.OzonTheme

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.promoProductsListWithSearch(
    viewState: PromoDetailViewState,
    info: PromoDetailInfoVO,
    onAction: (PromoDetailAction) -> Unit,
) {
    item {
        Spacer(modifier = Modifier.height(16.dp))
    }
    // stickyHeader is why the function opts into ExperimentalFoundationApi; the bar stays at the
    // top of the viewport while the entries added after it scroll beneath.
    stickyHeader { PromoProductsSearchBarWidget(viewState, onAction) }
    item {
        Spacer(modifier = Modifier.height(16.dp))
    }
    promoProductsContent(viewState, info, onAction)
}

@Preview
@Composable
private fun PromoProductsListWithSearch() {
    OzonTheme {}
}

/*
 * Shows a ComposePaginationState as a lazy column. Each row picks its UI from its item type: a
 * shimmer while loading, a disclaimer with a retry button on error, or a text row for a loaded
 * item. Each row also reports its own index back through onAction as a LoadPage request, so the
 * caller decides when to fetch more.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.pagination.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.seller_app.golden_feature.implementation.presentation.pagination.PaginationAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.OldDisclaimer
import pagination.ComposePaginationState
import pagination.PaginationItem
import app.pagination.GoldenPaginationItem

/**
 * Lazy column with pagination. Requests a page load for every item index that is shown.
 */
@Composable
fun PaginationList(
    list: ComposePaginationState<GoldenPaginationItem>,
    onAction: (PaginationAction) -> Unit,
) {
    // Jobs started from this scope belong to PaginationList, not to each row. A request that has
    // begun is not cancelled when its row scrolls away, only when the whole list leaves
    // composition.
    val scope = rememberCoroutineScope()
    val paginationList = list.items
    HitchLazyColumn(Modifier.fillMaxSize()) {
        // Compose requires every item.key to be unique in the list. Keys keep each row's effect
        // and state tied to the item rather than to its position.
        itemsIndexed(
            paginationList,
            key = { _, item -> item.key },
        ) { index, item ->
            LaunchedEffect(index) {
                // This runs when a row first composes and again if its index changes, so scrolling
                // back to a row sends LoadPage again. onAction is called on an IO thread, not the
                // main thread.
                scope.launch(Dispatchers.IO) {
                    onAction(PaginationAction.LoadPage(index))
                }
            }

            when (item) {
                is PaginationItem.LoadingItem -> {
                    // A loading slot is drawn as three shimmer placeholders.
                    PaginationShimmer(
                        itemCount = 3
                    )
                }

                is PaginationItem.ErrorItem -> {
                    // The retry button sends RetryClick without an index, so the handler must
                    // decide what to reload.
                    OldDisclaimer(
                        modifier = Modifier.fillMaxWidth(),
                        type = DisclaimerType.NORMAL,
                        iconRes = R.drawable.ic_m_danger,
                        title = item.localize(),
                        actionText = stringResource(R.string.error_refresh_label),
                        onAction = { onAction(PaginationAction.RetryClick) },
                        isLoading = false,
                    )
                }

                is PaginationItem.Item -> {
                    // The item's data is not read here. The row shows only its position, so index
                    // 4 is labelled with 4.
                    Text(
                        text = "Элемент номер: $index",
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(OzonTheme.colors.ozBgSecondary)
                            .padding(16.dp),
                        color = OzonTheme.colors.ozTextPrimary,
                        style = OzonTheme.typography.headL,
                    )
                }
            }
        }
    }
}

@Composable
private fun PaginationListContentPreview() {
    OzonTheme {

    }
}

@Composable
private fun PaginationListErrorPreview() {
    OzonTheme {

    }
}

@Composable
private fun PaginationListLoadingPreview() {
    OzonTheme {

    }
}

/*
 * Shows a paginated list in a lazy column. Each entry of the ComposePaginationState is drawn in
 * one of three ways: a loading shimmer, an error disclaimer with a retry button, or a text row.
 * Each composed entry sends LoadNextPageIfNeeded with its index through onAction, so the caller
 * decides when to fetch more. The error button sends Reload instead. The widget keeps no state of
 * its own beyond a coroutine scope and draws whatever items it is given.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2.widgets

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
import ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2.GoldenFeature2Msg
import ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2.LoadNextPageIfNeeded
import ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2.Reload
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.OldDisclaimer
import app.pagination.GoldenPaginationItem
import pagination.ComposePaginationState
import pagination.PaginationItem

/**
 * Компонента списка. В нем могут лежать элементы и одним из них будет состояние загрузки или ошибки.
 */
@Composable
fun PaginationList(
    list: ComposePaginationState<GoldenPaginationItem>,
    onAction: (GoldenFeature2Msg)->Unit,
) {
    // The scope belongs to PaginationList rather than to one row, so a message that has been
    // dispatched is not cancelled when its row leaves composition.
    val scope = rememberCoroutineScope()
    HitchLazyColumn(modifier = Modifier.fillMaxSize()) {
        // Keys come from item.key, so rows keep their identity when pages are appended. A null
        // contentType puts all row kinds into one reuse pool.
        itemsIndexed(
            list.items,
            key = { _, item -> item.key },
            contentType = { _, _ -> null }) { index, item ->
            LaunchedEffect(index) {
                // LaunchedEffect(index) fires when a row enters composition and again if the index
                // under its key changes. The message is then sent on Dispatchers.Default, so
                // onAction must accept calls off the main thread.
                scope.launch(Dispatchers.Default){
                    onAction(LoadNextPageIfNeeded(index))
                }
            }
            // Item kinds not matched below draw nothing.
            when (item) {
                is PaginationItem.LoadingItem -> PaginationShimmer(3)
                is PaginationItem.ErrorItem -> OldDisclaimer(
                    modifier = Modifier.fillMaxWidth(),
                    type = DisclaimerType.NORMAL,
                    icon = R.drawable.ic_m_danger,
                    description = item.localize(),
                    buttonText = stringResource(R.string.error_refresh_label),
                    onButtonClick = {
                        onAction(Reload)
                    },
                    isLoading = false,
                )
                is PaginationItem.Item -> {
                    // The text shows the row's position, not any field of the item: the fourth row
                    // reads "Элемент номер: 3".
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
                else -> {}
            }
        }
    }
}

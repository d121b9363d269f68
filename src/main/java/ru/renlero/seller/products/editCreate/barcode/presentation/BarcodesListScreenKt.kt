/*
 * Renders the barcode list screen from a ProductBarcodeViewState. It shows a navigation bar with
 * an info button and a pull-to-refresh area that holds the list content. When the effect queue is
 * not empty, it also shows a dismissible notification for the queue's first entry. All user input
 * goes back through the single onEvent callback, wrapped in action objects.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithBackIcon

@Composable
public fun BarcodesListScreen(
    state: ProductBarcodeViewState,
    onEvent: (BarcodeAction) -> Unit
) {
    Column(
        modifier = Modifier.background(
            shape = RectangleShape,
            color = OzonTheme.colors.ozBgSecondary,
        )
    ) {
        NavigationBarWithBackIcon(
            modifier = Modifier.testTag("products_edit_create_info_barcode_list_title"),
            title = stringResource(R.string.product_barcode_title),
            subtitle = stringResource(R.string.product_barcode_subtitle),
            onNavigationClicked = remember(onEvent) { BackClickAction(onEvent) },
            content = { BarcodesInfoButton(onEvent) }
        )
        SwipeRefreshWidget(
            modifier = Modifier.fillMaxSize(),
            isRefreshing = state.state == ProductBarcodeStates.REFRESH,
            swipeEnabled = true,
            onRefresh = remember(onEvent) { PullToRefreshAction(onEvent) },
            content = { BarcodesListContent(state, onEvent) }
        )
    }

    // Reading the snapshot list during composition makes this composable recompose whenever
    // effects are added or removed. Only the head of the queue is shown, and nothing is shown when
    // the queue is empty.
    val lastSideEffect = state.sideEffects.firstOrNull()
    lastSideEffect?.let { sideEffect ->
        SwipeableBradeLinContainer(
            sideEffect.uuid,
            modifier = Modifier.padding(8.dp),
            onDismiss = RemoveEffectAction(state, sideEffect),
            content = { EffectNotification(sideEffect) }
        )
    }
}

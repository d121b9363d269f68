/*
 * Composable lambdas kept as top-level values so each is created once and can be passed as a
 * content slot. Two are small slots: a styled label for the add-products button and an info icon.
 * Three render the whole PromoDetailScreen with a fixed view state and an action handler that
 * ignores every action, one each for loaded data, full loading and the overlay loader.
 */
package ru.renlero.seller.promos.detail.master.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import promo.preview.PromoDetailPreview
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * The RowScope receiver means this lambda can only be invoked from a row-based content slot, such
 * as a button's content.
 */
internal val addProductsButtonComposable: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.promos_detail_add_products_button_text),
        color = OzonTheme.colors.ozTextPrimaryNegative,
        style = OzonTheme.typography.bodyMBold,
    )
}

/**
 * A null content description leaves the icon with no label for accessibility services.
 */
internal val infoIconComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_m_core_info),
        contentDescription = null,
    )
}

// Screen with loaded promo info
internal val promoDetailScreenComposable1: @Composable () -> Unit = {
    PromoDetailScreen(
        viewState = PromoDetailViewState(
            info = PromoDetailPreview.promoDetailInfo,
        ),
        onAction = {},
    )
}

// Screen while loading
internal val promoDetailScreenComposable2: @Composable () -> Unit = {
    PromoDetailScreen(
        viewState = PromoDetailViewState(
            isLoading = true,
        ),
        onAction = {},
    )
}

// Screen with the overlay loader shown
internal val promoDetailScreenComposable3: @Composable () -> Unit = {
    PromoDetailScreen(
        viewState = PromoDetailViewState(
            isParandjaLoading = true,
        ),
        onAction = {},
    )
}

/*
 * Defines private composable lambdas: a plus icon drawn from a drawable resource, and a set of
 * ProductsScreen previews with one per ProductListPreviews state.
 */
package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R

/**
 * A null content description means accessibility services treat the icon as decorative and
 * announce nothing for it.
 */
private val plusIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_plus_24),
        contentDescription = null,
    )
}

// Products screen content for each preview state, with events ignored
private val defaultPreviewContent: @Composable () -> Unit = {
    ProductsScreen(ProductListPreviews.DEFAULT_PREVIEW) {}
}

/**
 * Each lambda is a top-level val, so it is created once and reused.
 */
private val activePreviewContent: @Composable () -> Unit = {
    ProductsScreen(ProductListPreviews.ACTIVE_PREVIEW) {}
}

private val flaggedPreviewContent: @Composable () -> Unit = {
    ProductsScreen(ProductListPreviews.FLAGGED_PREVIEW) {}
}

private val salePreviewContent: @Composable () -> Unit = {
    ProductsScreen(ProductListPreviews.SALE_PREVIEW) {}
}

private val smartPreviewContent: @Composable () -> Unit = {
    ProductsScreen(ProductListPreviews.SMART_PREVIEW) {}
}

private val filteredPreviewContent: @Composable () -> Unit = {
    ProductsScreen(ProductListPreviews.FILTERED_PREVIEW) {}
}

/**
 * Only the preview state differs between these lambdas.
 */
private val saleNoImagePreviewContent: @Composable () -> Unit = {
    ProductsScreen(ProductListPreviews.SALE_NO_IMAGE_PREVIEW) {}
}

/*
 * Builds the product detail top bar from the view state, choosing one of two bar layouts. When
 * content exists and is flagged as a discount, the bar shows a back arrow, a title, a fixed
 * subtitle and a kebab button. Otherwise a plain bar is shown whose title stays empty until
 * content arrives. Both layouts send back presses as BackClick and kebab presses as MoreClick
 * through onAction, and both carry the same test tag.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithBackIcon
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

@Composable
fun ProductDetailNavBar(
    viewState: ProductDetailViewState,
    onAction: (ProductDetailAction) -> Unit
) {
    // Shared by both branches so UI tests find the bar under one tag whichever layout is shown.
    val navBarModifier = Modifier.testTag("products_detail_title")

    // The null check comes first, so the lines below can read content and its product id without a
    // null-safe call.
    if (viewState.content != null && viewState.content.isDiscount) {
        val titleNavBar = stringResource(
            id = R.string.product_detail_vendor_code_title,
            viewState.content.info.productId
        )
        val subtitle = stringResource(id = R.string.products_detail_discounted_subtitle)

        NavigationBarWithBackIcon(
            modifier = navBarModifier,
            title = titleNavBar,
            subtitle = subtitle,
            onArrowBackClick = {
                onAction(ProductDetailAction.BackClick)
            },
            content = {
                KebabIconButton(onClick = {
                    onAction(ProductDetailAction.MoreClick)
                })
            }
        )
    } else {
        // With no content yet, the title is an empty string rather than a formatted id that does
        // not exist.
        val titleNavBar =
            if (viewState.content == null) "" else stringResource(
                id = R.string.product_detail_vendor_code_title,
                viewState.content.info.productId
            )
        NavigationBarWithOptionalIcon(
            title = titleNavBar,
            onNavigationClicked = {
                onAction(ProductDetailAction.BackClick)
            },
            modifier = navBarModifier,
            actions = {
                viewState.content?.let {
                    // The kebab button appears only once content exists, so MoreClick cannot be
                    // sent before data is there.
                    KebabIconButton(
                        onClick = {
                            onAction(ProductDetailAction.MoreClick)
                        }
                    )
                }
            }
        )
    }
}

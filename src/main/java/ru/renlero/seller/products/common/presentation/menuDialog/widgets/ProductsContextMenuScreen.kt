/*
 * Renders a product context menu as a bottom sheet. A header and a column of item rows are drawn
 * from ProductsContextMenuViewState, and each row only forwards a ProductsContextMenuAction to
 * onAction when tapped. The viewState flags decide which rows appear: copy is optional, archive is
 * always shown, and three edit rows appear only outside product detail. Two previews render the
 * default state and a long title.
 */
package ru.renlero.seller.products.common.presentation.menuDialog.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import kotlin.reflect.jvm.internal.impl.types.ListDivider
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuAction
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomSheetContainer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Holds no state of its own, so the caller must handle each action and pass a new viewState to
 * change the rows.
 */
@Composable
fun ProductsContextMenuScreen(
    viewState: ProductsContextMenuViewState,
    onAction: (ProductsContextMenuAction) -> Unit
) {
    // The header gets the same viewState and onAction as the body rows.
    BottomSheetContainer(
        headerContent = { ProductsContextMenuScreenHeader(viewState, onAction) },
        content = {
            columnSpacerHeight(11)
            if (viewState.isCopyingAvailable) {
                ContextMenuItem(
                    modifier = Modifier.testTag("product_context_menu_copy_button"),
                    iconRes = R.drawable.ic_m_add_copy,
                    textRes = R.string.products_item_menu_add_copy,
                    onClick = { onAction(ProductsContextMenuAction.CopyProduct) }
                )
                // ListDivider(52) always sits between two shown items. It comes after copy here and before
                // each optional item below, so it never precedes the first item.
                ListDivider(52)
            }

            ContextMenuItem(
                modifier = Modifier.testTag("product_context_menu_archive_button"),
                iconRes = if (viewState.isArchived) {
                    R.drawable.ic_m_restore_from_archive
                } else {
                    R.drawable.ic_m_move_to_archive
                },
                textRes = if (viewState.isArchived) {
                    R.string.products_item_menu_restore_from_archive
                } else {
                    R.string.products_item_menu_move_to_archive
                },
                onClick = { onAction(ProductsContextMenuAction.Archive) }
            )

            if (!viewState.isProductDetail) {
                // Both flags are needed: with isFbsAvailable true and isEditLeftoversEnabled
                // false, the row is hidden.
                if (viewState.isFbsAvailable && viewState.isEditLeftoversEnabled) {
                    ListDivider(52)
                    ContextMenuItem(
                        modifier = Modifier.testTag("product_context_menu_edit_leftovers_button"),
                        iconRes = R.drawable.ic_m_edit_leftovers,
                        textRes = R.string.products_item_menu_edit_leftovers,
                        onClick = { onAction(ProductsContextMenuAction.EditLeftovers) }
                    )
                }

                if (viewState.isEditPriceEnabled) {
                    ListDivider(52)
                    ContextMenuItem(
                        modifier = Modifier.testTag("product_context_menu_edit_price_button"),
                        iconRes = R.drawable.ic_m_edit_price,
                        textRes = R.string.products_item_menu_edit_price,
                        onClick = { onAction(ProductsContextMenuAction.EditPrice) }
                    )
                }
                // isEditCreateEnabled gates the media row, which sends EditMedia.
                if (viewState.isEditCreateEnabled) {
                    ListDivider(52)
                    ContextMenuItem(
                        modifier = Modifier.testTag("product_context_menu_edit_media_button"),
                        iconRes = R.drawable.ic_m_edit_media,
                        textRes = R.string.products_item_menu_edit_media,
                        onClick = { onAction(ProductsContextMenuAction.EditMedia) }
                    )
                }
            }
            columnSpacerHeight(16)
        }
    )
}

/**
 * Only the rows that the default constructor flags enable appear here.
 */
@Preview
@Composable
private fun ProductsContextMenuScreenPreview() {
    OzonTheme {
        ProductsContextMenuScreen(
            viewState = ProductsContextMenuViewState(),
            onAction = {}
        )
    }
}

/**
 * Only the title is overridden, to show a header text longer than one line.
 */
@Preview
@Composable
private fun ProductsContextMenuLongTextPreview() {
    OzonTheme {
        ProductsContextMenuScreen(
            viewState = ProductsContextMenuViewState(
                title = "Очень длинное название товара, которое не помещается в одну строку заголовка меню"
            ),
            onAction = {}
        )
    }
}

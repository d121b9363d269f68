/*
 * Holds two fixed composable lambdas, each rendering ProductsContextMenuScreen with a hand-built
 * view state and an action handler that ignores every action. The screen can therefore be drawn
 * without any real product data.
 */
package ru.renlero.seller.products.common.presentation.menuDialog.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuViewState

// Sample content for previewing the products context menu screen.
internal object ComposableSingletons {

    object ProductsContextMenuScreenKt {
        /**
         * This case is editable, archived and not deletable, and its long title can reach the
         * header's two-line limit.
         */
        val meizuBackpackPreview: @Composable () -> Unit = {
            ProductsContextMenuScreen(
                viewState = ProductsContextMenuViewState(
                    title = "Рюкзак Meizu Minimalist Urbau Blackpack для ноутбука 15 дюймов",
                    isEditable = true,
                    isArchived = true,
                    isDeletable = false,
                ),
                onAction = {},
            )
        }

        /**
         * Every flag is the opposite of the case above: not editable, not archived and deletable,
         * with a short title.
         */
        val xiaomiVacuumPreview: @Composable () -> Unit = {
            ProductsContextMenuScreen(
                viewState = ProductsContextMenuViewState(
                    title = "Робот-пылесос Xiaomi",
                    isEditable = false,
                    isArchived = false,
                    isDeletable = true,
                ),
                onAction = {},
            )
        }
    }
}

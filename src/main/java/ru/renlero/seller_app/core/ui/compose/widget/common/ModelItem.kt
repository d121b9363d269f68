/*
 * Base for items holding an optional ItemModel and an enabled flag.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import model.ItemModel

abstract class ModelItem(
    open val model: ItemModel?,
    open val enabled: Boolean,
)

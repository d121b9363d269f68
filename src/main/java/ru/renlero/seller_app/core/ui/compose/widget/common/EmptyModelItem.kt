package ru.renlero.seller_app.core.ui.compose.widget.common

import model.ItemModel

/** Item that never carries a model and is always disabled. */
abstract class EmptyModelItem protected constructor() : ModelItem(model = null, enabled = false) {
    /**
     * Final getters stop subclasses from restoring a model or enabling it.
     */
    final override val model: ItemModel?
        get() = null

    final override val enabled: Boolean
        get() = false
}

/*
 * Base for list items with a display label and a selection flag, both overridable.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

abstract class LabeledItem(
    open val label: String,
    open val selected: Boolean,
    testTag: String
)

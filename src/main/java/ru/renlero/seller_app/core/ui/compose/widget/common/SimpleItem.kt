/*
 * Labeled item with no extra data; passes label, selection and test tag straight to LabeledItem.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

abstract class SimpleItem(
    label: String,
    selected: Boolean,
    testTag: String,
) : LabeledItem(label, selected, testTag)

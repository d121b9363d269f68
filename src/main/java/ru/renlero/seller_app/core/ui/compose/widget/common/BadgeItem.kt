/*
 * Labeled item that also carries badge text alongside its label and selection state.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

abstract class BadgeItem(
    override val label: String,
    val badgeLabel: String,
    testTag: String,
    override val selected: Boolean
) : LabeledItem(label, selected, testTag)

/*
 * Reports a requirements-row tap as OnRequirementsBlockClick with the flag fixed at construction,
 * so a new instance is needed whenever that flag changes.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import ru.renlero.seller.products.editCreate.media.presentation.MediaAction

internal class RequirementsToggleClick(
    private val onAction: (MediaAction) -> Unit,
    private val checked: Boolean,
) : () -> Unit {
    override fun invoke() {
        onAction(MediaAction.OnRequirementsBlockClick(checked))
    }
}

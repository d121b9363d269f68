/*
 * Renders the number and status block once, with fixed values and a no-op action, for use inside a
 * preview's composition.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import java.time.LocalDateTime
import ru.renlero.seller.returns.list.master.presentation.model.ReturnStatusColorVO

/** Sample values for the return number and status block's preview. */
internal object ReturnNumberStatusPreviewData {

    @Composable
    fun show() {
        // The colour is the in-progress status colour, read through getColor() during composition.
        ReturnNumberStatus(
            returnNumber = "№29210758-R3",
            returnDateTime = LocalDateTime.of(2022, 1, 1, 0, 0),
            statusLabel = "На уточнении",
            statusColor = ReturnStatusColorVO.IN_PROGRESS.getColor(),
            onAction = {},
        )
    }
}

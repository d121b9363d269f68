/*
 * Renders five ReturnNumberStatus rows in a column for visual comparison of status colors. Every
 * row takes its number, date and label from the same sample statusSection in ReturnDetailPreviews
 * and differs only in the color taken from colorMap. Rows are separated by 20-unit spacers and
 * ignore their actions.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import ru.renlero.seller.returns.list.master.presentation.model.ReturnStatusColorVO
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun ReturnNumberStatusContent() {
    // Row position picks the color: row n uses colorMap[n], so reordering this list reorders the
    // rows' colors.
    val colorMap = listOf(
        ReturnStatusColorVO.IN_PROGRESS,
        ReturnStatusColorVO.DONE,
        ReturnStatusColorVO.CANCEL,
        ReturnStatusColorVO.CONFLICT,
        ReturnStatusColorVO.ON_APPROVAL,
    )
    // The !! throws if the sample model has no statusSection, so this content cannot render
    // without one.
    val content = ReturnDetailPreviews.contentModel.statusSection!!
    Column {
        ReturnNumberStatus(
            returnNumber = content.returnNumber,
            changeDateTime = content.changeDateTime,
            infoBlockType = content.statusLabel,
            statusColor = colorMap[0].color,
            onAction = {},
        )
        columnSpacerHeight(20f)
        ReturnNumberStatus(
            returnNumber = content.returnNumber,
            changeDateTime = content.changeDateTime,
            infoBlockType = content.statusLabel,
            statusColor = colorMap[1].color,
            onAction = {},
        )
        columnSpacerHeight(20f)
        ReturnNumberStatus(
            returnNumber = content.returnNumber,
            changeDateTime = content.changeDateTime,
            infoBlockType = content.statusLabel,
            statusColor = colorMap[2].color,
            onAction = {},
        )
        columnSpacerHeight(20f)
        ReturnNumberStatus(
            returnNumber = content.returnNumber,
            changeDateTime = content.changeDateTime,
            infoBlockType = content.statusLabel,
            statusColor = colorMap[3].color,
            onAction = {},
        )
        columnSpacerHeight(20f)
        // The final row has no spacer after it, so only the four gaps between rows add height.
        ReturnNumberStatus(
            returnNumber = content.returnNumber,
            changeDateTime = content.changeDateTime,
            infoBlockType = content.statusLabel,
            statusColor = colorMap[4].color,
            onAction = {},
        )
    }
}

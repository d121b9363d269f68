/*
 * Shows the header of a return: the return number and its formatted date stacked in a column,
 * followed by a status chip in the same row. The chip's background comes from the status color
 * spec. Tapping the chip does not change anything here; it reports ReturnDetailAction.HistoryClick
 * through onAction and leaves the handling to the caller.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.formatDateTime
import ru.renlero.uikit.common.util.testTagAsResourceId
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Chip
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.VerticalSpacer
import app.core.time.ColorSpec

/**
 * Блок отображения номера возврата, даты и статуса возврата.
 *
 * Структура:
 *   - Номер возврата (bodyLBold).
 *   - Дата возврата (bodyM).
 *   - Чип со статусом возврата (иконка info + цвет из статуса).
 *     При нажатии - действие открытия истории статусов.
 *
 * @param returnDateTime Дата и время возврата, отображаются в формате d MMMM yyyy, HH:mm.
 * @param statusLabel Текстовое описание текущего статуса возврата.
 * @param statusColor  Цвет, соответствующий статусу.
 */
@Composable
fun ReturnNumberStatus(
    returnNumber: String,
    returnDateTime: LocalDateTime,
    statusLabel: String,
    statusColor: ColorSpec,
    onAction: (ReturnDetailAction) -> Unit,
) {
    // The background is applied before padding, so it fills the 16dp horizontal and 8dp vertical
    // insets too. CenterVertically centers the chip against the combined height of the two text
    // lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(OzonTheme.colors.ozBgPrimary)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The column has no weight, so it takes only the width of its text and the chip follows
        // right after it.
        Column {
            Text(
                text = returnNumber,
                modifier = Modifier.padding(start = 4.dp),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyLBold,
            )
            VerticalSpacer(2.dp)
            // The date is formatted with the pattern first, then inserted as the format argument
            // of the label string resource. The final wording therefore depends on that resource.
            Text(
                text = stringResource(
                    R.string.returns_detail_from_date_label,
                    returnDateTime.formatDateTime("d MMMM yyyy, HH:mm"),
                ),
                modifier = Modifier.padding(start = 4.dp),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyM,
            )
        }
        // The chip resolves statusColor at composition time, but its text and icon always use the
        // primary text color whatever the status.
        Chip(
            leadingIcon = R.drawable.ic_s_info_filled_compact,
            text = statusLabel,
            backgroundColor = statusColor.resolve(),
            textColor = OzonTheme.colors.ozTextPrimary,
            leadingIconColor = OzonTheme.colors.ozTextPrimary,
            style = ButtonSizeStyle.MediumStyle,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable(
                    onClick = {
                        onAction(ReturnDetailAction.HistoryClick)
                    },
                )
                .testTag(tag = "return_detail_history_button")
                .testTagAsResourceId(),
        )
    }
}

@Preview
@Composable
private fun ReturnNumberStatusPreview() {
    // The preview data is shown inside the theme so the theme colors and typography read by the
    // widget are available.
    OzonTheme {
        ReturnNumberStatusPreviewData.show()
    }
}

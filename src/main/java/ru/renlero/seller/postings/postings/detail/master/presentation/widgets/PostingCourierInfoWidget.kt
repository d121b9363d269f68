/*
 * Renders a courier details card on the secondary background: a bold title, then up to four
 * labelled rows in a fixed order of name, phone, car mark and car number. A row appears only when
 * its value is neither null nor empty, so with all four missing only the title is shown. The phone
 * row uses its own widget and passes onCourierPhoneClick on to it.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun PostingCourierInfoWidget(
    courierName: String?,
    courierPhone: String?,
    carMark: String?,
    carNumber: String?,
    onCourierPhoneClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        columnSpacerHeight(24.dp)
        Text(
            text = stringResource(R.string.postings_courier_info_block_label),
            style = OzonTheme.typography.bodyLBold,
            color = OzonTheme.colors.ozTextPrimary
        )
        columnSpacerHeight(12.dp)
        // Each shown row is followed by a 16.dp gap, so the card ends 16.dp below the last shown
        // row, or 12.dp below the title when no row is shown.
        if (!courierName.isNullOrEmpty()) {
            PostingDetailInfoBlock(stringResource(R.string.postings_courier_name_label), courierName)
            columnSpacerHeight(16.dp)
        }
        if (!courierPhone.isNullOrEmpty()) {
            PostingCourierPhoneWidget(courierPhone, onCourierPhoneClick)
            columnSpacerHeight(16.dp)
        }
        if (!carMark.isNullOrEmpty()) {
            PostingDetailInfoBlock(stringResource(R.string.postings_courier_car_mark_label), carMark)
            columnSpacerHeight(16.dp)
        }
        if (!carNumber.isNullOrEmpty()) {
            PostingDetailInfoBlock(stringResource(R.string.postings_courier_car_number_label), carNumber)
            columnSpacerHeight(16.dp)
        }
    }
}

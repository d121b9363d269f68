/*
 * Builds the top block of a posting detail screen from one PostingDetailTopContent: a status
 * header and, below it, a block of dates, warehouse and delivery details and cancellation rows.
 * Text fields are resolved with resolveCompose before they are passed on. The header colour comes
 * from statusTitle.getBackgroundColor(). Both child widgets therefore receive plain values rather
 * than the content object. The two widgets are stacked in one Column on the OzonTheme secondary
 * background, so the status header always sits above the info block.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.posting.detail.PostingDetailTopContent
import ru.renlero.uikit.theme.OzonTheme

/**
 * @param postingDetailTopContentVO - Параметры экрана
 */
@Composable
fun DetailTopWidget(
    postingDetailTopContentVO: PostingDetailTopContent
) {
    // RectangleShape makes the background fill the column's full bounds with no rounded corners.
    Column(
        modifier = Modifier.background(
            color = OzonTheme.colors.ozBgSecondary,
            shape = RectangleShape
        )
    ) {
        val statusText = postingDetailTopContentVO.statusTitleText.resolveCompose()

        // The colour is taken from statusTitle, not statusTitleText, so the header text and its
        // colour come from two separate fields of the content object.
        val backgroundColor = postingDetailTopContentVO.statusTitle.getBackgroundColor()

        StatusDetailWidget(
            title = statusText,
            color = backgroundColor,
            isExpress = postingDetailTopContentVO.isExpress
        )

        // Only changeStatusTitleText is resolved through a safe call, so overdueTitle may be null;
        // every other title is resolved without a null check. The numbered rows map in order: 1 is
        // the delivering date, 2 the cancellation date, 3 the cancel reason and 4 the cancellation
        // initiator. The modifier is the plain Modifier, with no extra styling.
        DetailInfoWidget(
            modifier = Modifier,
            //отправка
            acceptanceDateTitle = postingDetailTopContentVO.acceptanceDateTitleText.resolveCompose(),
            acceptanceDateValue = postingDetailTopContentVO.acceptanceDateValue,
            acceptanceTimeValue = postingDetailTopContentVO.acceptanceTimeValue,

            //доставка или отгрузка
            cutoffDateTitle = postingDetailTopContentVO.deadlineTitleText
                .resolveCompose(),
            cutoffDateValue = postingDetailTopContentVO.deadlineDateValue,

            //Недособрали или имзенен статус
            overdueTitle = postingDetailTopContentVO.changeStatusTitleText
                ?.resolveCompose(),
            overdue = postingDetailTopContentVO.deadlineValue,

            //указывается склад/СД
            warehouseName = postingDetailTopContentVO.warehouseNameValue,
            serviceName = postingDetailTopContentVO.serviceTitle,
            deliveryMethod = postingDetailTopContentVO.methodTitle,

            //Дата доставки если есть
            rowTitle1 = postingDetailTopContentVO.deliveringDateTitleText
                .resolveCompose(),
            rowValue1 = postingDetailTopContentVO.deliveringDateValue,

            //Трекинг номер
            trackingNumber = postingDetailTopContentVO.trackingNumberValue,
            rowTitle2 = postingDetailTopContentVO.cancellationDateTitleText
                .resolveCompose(),
            rowValue2 = postingDetailTopContentVO.cancellationDateValue,
            rowTitle3 = postingDetailTopContentVO.cancelReasonTitleText
                .resolveCompose(),
            rowValue3 = postingDetailTopContentVO.cancelReasonValue,
            rowTitle4 = postingDetailTopContentVO
                .cancellationInitiatorTitleText
                .resolveCompose(),
            rowValue4 = postingDetailTopContentVO.cancellationInitiatorValue,
        )

    }
}

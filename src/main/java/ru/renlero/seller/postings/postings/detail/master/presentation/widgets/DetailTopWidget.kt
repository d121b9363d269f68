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
    // The secondary background with square corners sits behind both the status badge and the info
    // block. The status is declared first, so it stacks above the details.
    Column(
        modifier = Modifier.background(
            color = OzonTheme.colors.ozBgSecondary,
            shape = RectangleShape
        )
    ) {
        // resolveCompose is called during composition, so the title is resolved again on every
        // recomposition.
        val statusText = postingDetailTopContentVO.statusTitle.resolveCompose()

        // A null statusBackgroundColor becomes Color.Unspecified, not a theme colour, so no tint
        // is picked here.
        val backgroundColor = postingDetailTopContentVO.statusBackgroundColor?.backgroundColor
            ?: Color.Unspecified

        StatusDetailWidget(
            status = statusText,
            color = backgroundColor,
            isExpress = postingDetailTopContentVO.isExpress
        )

        // changeStatusTitle is nullable and may pass null through. Every other label is always
        // resolved, even when its value is empty.
        DetailInfoWidget(
            modifier = Modifier,
            //отправка
            detailSendingDateTitleText = postingDetailTopContentVO.acceptanceDateTitle.resolveCompose(),
            detailSendingDateText = postingDetailTopContentVO.acceptanceDateValue,
            detailSendingTimeText = postingDetailTopContentVO.acceptanceTimeValue,

            //доставка или отгрузка
            detailDeliveryOrUnloadingTitleText = postingDetailTopContentVO.cutoffDateLabel
                .resolveCompose(),
            detailDeliveryOrUnloadingDateText = postingDetailTopContentVO.cutoffDate,

            //Недособрали или имзенен статус
            detailUnderassemblyOrStateChangedTitleText = postingDetailTopContentVO.changeStatusTitle
                ?.resolveCompose(),
            detailUnderassemblyOrStateChangedDateText = postingDetailTopContentVO.changeStatusTime,

            //указывается склад/СД
            detailWarehouseText = postingDetailTopContentVO.warehouseTitle,
            detailOZONExpressText = postingDetailTopContentVO.serviceTitle,
            detailPostingTypeText = postingDetailTopContentVO.methodTitle,

            //Дата доставки если есть
            detailDeliveryDateTitleText = postingDetailTopContentVO.deliveringDateLabel
                .resolveCompose(),
            detailDeliveryDateText = postingDetailTopContentVO.deliveringDate,

            //Трекинг номер
            detailTrackingNumberText = postingDetailTopContentVO.trackingNumber,
            detailCancellationDateTitleText = postingDetailTopContentVO.cancellationDateLabel
                .resolveCompose(),
            detailCancellationDateText = postingDetailTopContentVO.cancellationDate,
            detailCancelReasonTitleText = postingDetailTopContentVO.cancelReasonLabel
                .resolveCompose(),
            detailCancelReasonText = postingDetailTopContentVO.cancelReason,
            detailCancellationInitiatorTitleText = postingDetailTopContentVO
                .cancellationInitiatorLabel
                .resolveCompose(),
            detailCancellationInitiatorText = postingDetailTopContentVO.cancellationInitiator,
        )

    }
}

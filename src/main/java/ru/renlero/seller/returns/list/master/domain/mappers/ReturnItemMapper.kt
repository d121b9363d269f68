/*
 * Turns one ReturnDTO into the ReturnItemVO shown in the returns list. It uses
 * ReturnStatusColorMapper for the status color, MoneyFactory to format the price and TimerMapper
 * for the deadline label. The caller supplies the date group header. Missing texts become empty
 * strings or null, and the timer badge appears only when both the end time and the danger time are
 * known.
 */
package ru.renlero.seller.returns.list.master.domain.mappers

import app.core.time.ColorSpec
import app.core.time.UiText
import app.money2.MoneyFactory
import java.time.LocalDateTime
import ru.renlero.seller.returns.common.data.model.dto.ReturnDTO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnTimerVO
import ru.renlero.uikit.theme.OzonSemanticColors

class ReturnItemMapper(
    private val currencyHelper: MoneyFactory,
    private val returnStatusColorMapper: ReturnStatusColorMapper,
    private val timerMapper: TimerMapper,
) {

    fun map(item: ReturnDTO, dateGroup: UiText?): ReturnItemVO {
        val id = item.id
        // A missing return number or main image becomes an empty string, so the view object never
        // holds null for them.
        val returnNumber = item.returnNumber.orEmpty()
        val statusInfo = item.returnStatus
        val statusColor = returnStatusColorMapper.map(statusInfo.color)
        val product = item.product
        val productImage = product.mainImage.orEmpty()
        val productName = product.name
        // Blank and missing warehouse addresses both become null, so the view has only one case of
        // absence to handle.
        val warehouse = item.warehouse?.address.takeIf { !it.isNullOrBlank() }
        // A null or blank currency code falls back to RUB; otherwise the code is looked up through
        // currencyByCode, and that result's code is used for formatting.
        val currency = if (product.currency.isNullOrBlank()) {
            "RUB"
        } else {
            currencyHelper.currencyByCode(product.currency).code
        }
        val priceText =
            currencyHelper.fromDouble(product.price.toDouble(), currency).toCurrencyFormat()
        // There is no timer badge when the timer, its end time or its danger time is missing.
        val timer = item.timer?.takeIf { it.endTime != null }?.let {
            val endTime = it.endTime ?: return@let null
            when {
                // Once the danger moment has passed, for example dangerTime 10:00 and now 11:00,
                // the badge switches to negative colors. The label still counts down to endTime,
                // not to dangerTime.
                it.dangerTime != null && it.dangerTime <= LocalDateTime.now() -> {
                    ReturnTimerVO(
                        timeLabelTextColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimaryNegative),
                        timeLabelBGColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegative),
                        timeLabel = timerMapper.buildTimerLabel(endTime)
                    )
                }

                // Before the danger moment the badge shows primary text on the primary background.
                it.dangerTime != null && it.dangerTime > LocalDateTime.now() -> {
                    ReturnTimerVO(
                        timeLabelTextColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary),
                        timeLabelBGColor = ColorSpec.ThemedColor(OzonSemanticColors::ozBgPrimary),
                        timeLabel = timerMapper.buildTimerLabel(endTime)
                    )
                }

                else -> null
            }
        }

        // dateGroup and changeMoment are passed through unchanged.
        return ReturnItemVO(
            returnId = id,
            returnNumber = returnNumber,
            statusColor = statusColor,
            statusText = statusInfo.name,
            image = productImage,
            productTitle = productName,
            productPrice = priceText,
            address = warehouse,
            dateGroup = dateGroup,
            timer = timer,
            changeMoment = item.changeMoment
        )
    }
}

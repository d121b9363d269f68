/*
 * Turns a return details response into the screen model ReturnDetailVO. mapToDetails builds each
 * section in turn (informer, status, customer, product, timer, additional-info flag and decision
 * block) and puts them together at the end. The timer and the fallback status date read the
 * current clock, so their values depend on when mapping runs. Decision buttons are sorted with
 * ReturnActionComparator and turned into buttons by mapAction, which leaves out any action it
 * cannot map. The only fields are the injected helpers, so no state carries over between calls.
 */
package ru.renlero.seller.returns.detail.master.mappers

import app.money2.MoneyFactory
import app.util.ViewUtils
import app.dalremex.DalreMexMapper
import app.core.time.ColorSpec
import app.core.time.UiText
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.sign
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.returns.common.data.model.dto.ReturnStatusColorDTO
import ru.renlero.seller.returns.detail.master.data.dto.ReturnActionBottomDTO
import ru.renlero.seller.returns.detail.master.data.response.ReturnDetailsResponse
import ru.renlero.seller.returns.detail.master.presentation.model.ButtonVariantVO
import ru.renlero.seller.returns.detail.master.presentation.model.CustomerPhoneVO
import ru.renlero.seller.returns.detail.master.presentation.model.DecisionButtonVO
import ru.renlero.seller.returns.detail.master.presentation.model.DecisionContentVO
import ru.renlero.seller.returns.detail.master.presentation.model.DecisionInformerVO
import ru.renlero.seller.returns.detail.master.presentation.model.DecisionMakingBlockVO
import ru.renlero.seller.returns.detail.master.presentation.model.ProductSectionVO
import ru.renlero.seller.returns.detail.master.presentation.model.ReturnDetailVO
import ru.renlero.seller.returns.detail.master.presentation.model.ReturnInformerVO
import ru.renlero.seller.returns.detail.master.presentation.model.StatusSectionVO
import ru.renlero.seller.returns.detail.master.presentation.model.TimerSectionVO
import ru.renlero.seller.returns.detail.master.util.IllegalActionIdException
import ru.renlero.seller.returns.detail.master.util.IllegalButtonVariantException
import ru.renlero.seller.returns.list.master.presentation.model.ReturnStatusColorVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.countUnitsUntil
import ru.renlero.seller_app.core.utils.toEpochMillis
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonSemanticColors

class ReturnDetailsMapper @Inject constructor(
    private val currencyHelper: MoneyFactory,
    private val dalreMexMapper: DalreMexMapper,
    private val clientPriceMapper: ReturnDetailsMapperStub,
) {

    fun mapToDetails(response: ReturnDetailsResponse): ReturnDetailVO {
        // The top informer is shown only while the return waits for a seller decision; otherwise
        // it is null.
        val returnInformer = if (response.isNeedsSellerDecision) ReturnInformerVO() else null

        val statusSection = with(response) {
            StatusSectionVO(
                returnNumber = returnNumber.orEmpty(),
                statusLabel = status.name,
                statusColor = when (status.color) {
                    ReturnStatusColorDTO.CANCEL -> ReturnStatusColorVO.CANCEL
                    ReturnStatusColorDTO.CONFLICT -> ReturnStatusColorVO.CONFLICT
                    ReturnStatusColorDTO.DONE -> ReturnStatusColorVO.DONE
                    ReturnStatusColorDTO.IN_PROGRESS -> ReturnStatusColorVO.IN_PROGRESS
                    ReturnStatusColorDTO.ON_APPROVAL -> ReturnStatusColorVO.ON_APPROVAL
                },
                changeDateTime = clientReturn.createdAt ?: LocalDateTime.now()
            )
        }

        val isPremium = response.client.isPremium

        val customerName = response.client.name

        val customerPhone = CustomerPhoneVO(
            isButtonVisible = response.client.isShowPhoneNumber,
        )

        // The product section also carries the posting number, reason, client comment and photos
        // taken from the outer response.
        val productSectionVO = with(response.product) {
            ProductSectionVO(
                id = id,
                productImage = mainImage.orEmpty(),
                name = name,
                sku = sku,
                // Blank or missing currency falls back to roubles
                price = MoneyVO.formatCurrency(
                    currencyHelper.fromInt(
                        price,
                        currency.let { if (it.isNullOrBlank()) "RUB" else currencyHelper.currencyByCode(it).code }
                    )
                ),
                clientPriceVO = null,
                postingNumber = response.postingNumber,
                returnReason = response.reasonName,
                returnComment = response.clientReturn.clientComment,
                returnImages = response.clientReturn.itemPhotos
            )
        }

        // Without an endTime the whole timer section is null and no timer is built.
        val timerSectionVO = with(response.timer) {
            endTime?.let {
                val currentDate = LocalDateTime.now().toEpochMillis()
                val isNeedAttention = dangerTime?.toEpochMillis() ?: 0L < currentDate

                val daysLabel = it.countUnitsUntil(ChronoUnit.DAYS)
                val hoursLabel = it.countUnitsUntil(ChronoUnit.HOURS)
                val minutesLabel = it.countUnitsUntil(ChronoUnit.MINUTES)
                val adjustedMinutesLabel = abs(minutesLabel)
                // Minutes are rounded down to quarter hours, keeping the sign
                val displayedMinutes = when (adjustedMinutesLabel) {
                    in 0..14 -> adjustedMinutesLabel * minutesLabel.sign
                    in 15..29 -> 15 * minutesLabel.sign
                    in 30..44 -> 30 * minutesLabel.sign
                    in 45..59 -> 45 * minutesLabel.sign
                    else -> 0
                }

                // Checks run from coarsest to finest: any non-zero day count wins, then hours,
                // then minutes of 15 or more. 1 to 14 minutes reads as almost overdue, and zero or
                // negative minutes read as overdue. For example, 0 days, 0 hours and 37 minutes
                // shows the minute label with 30.
                val timeLeftLabel = when {
                    daysLabel != 0 -> UiText.ArgumentsText(R.string.returns_day_label, listOf(daysLabel))
                    hoursLabel != 0 -> UiText.ArgumentsText(R.string.returns_hour_label, listOf(hoursLabel))
                    displayedMinutes >= 15 -> UiText.ArgumentsText(R.string.returns_minute_label, listOf(displayedMinutes))
                    displayedMinutes in 1..14 -> UiText.ResourceText(R.string.returns_almost_overdue_label)
                    else -> UiText.ResourceText(R.string.returns_overdue_label)
                }

                // isNeedAttention picks textNegative; every other timer uses error.
                val textColor = if (isNeedAttention) ColorSpec.ThemedColor(OzonSemanticColors::textNegative)
                else ColorSpec.ThemedColor(OzonSemanticColors::error)

                TimerSectionVO(
                    timeLeft = timeLeftLabel,
                    textColor = textColor,
                )
            }
        }

        // A null values collection or entries whose own values are null or empty give false,
        // because the null-safe result is compared with true.
        val hasAdditionalInfo = response.additionalInfo.values?.any {
            !it.values.isNullOrEmpty()
        } == true

        // The decision block is null unless the RETURNS_ACTIONS flag is on and there is at least
        // one action. Then takeIf yields null and let is skipped.
        val decisionMakingBlockVO = response.actions
            .takeIf {
                ViewUtils.isFeatureEnabled(OperationsFeatureFlags.RETURNS_ACTIONS)
                    .and(response.actions.isNotEmpty())
            }
            ?.let { dtoActions ->
                val actions = dtoActions.sortedWith(ReturnActionComparator())

                // The fixed informer title is used only when the sorted list holds exactly one
                // action and that action's id is "1600".
                val needUseFirstButtonTitle = actions.size == 1 && actions.first().action.id == "1600"

                // Each response informer becomes one content entry keyed by its key. Null
                // informers give an empty list. The second mapper argument is true only when the
                // informer colour type is "info".
                val dalreMexVOList = buildList<DecisionContentVO> {
                    response.informers?.forEach {
                        add(
                            DecisionContentVO(
                                key = it.key,
                                dalreMex = dalreMexMapper.mapDalreMex(
                                    it.dalreMex,
                                    it.color.type == "info",
                                    true
                                )
                            )
                        )
                    }
                }

                val title = if (needUseFirstButtonTitle) {
                    UiText.ResourceText(R.string.returns_detail_decision_informer_title)
                } else {
                    null
                }
                // The informer is dropped when it would have neither a title nor any content.
                val informer = if (title != null || dalreMexVOList.isNotEmpty()) {
                    DecisionInformerVO(
                        contentList = dalreMexVOList,
                        title = title,
                    )
                } else {
                    null
                }

                // mapNotNull leaves out the actions that mapAction returns null for, so the button
                // list can be shorter than the action list, or even empty.
                DecisionMakingBlockVO(
                    informerVO = informer,
                    buttonList = actions.mapNotNull { mapAction(it) }
                )
            }

        // isShowPhone and customerPhoneVO.isButtonVisible both come from the same client flag.
        return ReturnDetailVO(
            informer = returnInformer,
            statusSection = statusSection,
            isPremium = isPremium,
            customerName = customerName,
            isShowPhone = response.client.isShowPhoneNumber,
            customerPhoneVO = customerPhone,
            productInfo = productSectionVO,
            timer = timerSectionVO,
            hasAdditionalInfo = hasAdditionalInfo,
            decisionMakingBlockVO = decisionMakingBlockVO,
        )
    }

    /**
     * A missing id or a variant other than "secondary" or "primary" throws. An
     * IllegalArgumentException caught here has its stack trace printed and makes the method return
     * null, so the caller leaves that button out. A missing name becomes an empty title.
     */
    private fun mapAction(dto: ReturnActionBottomDTO): DecisionButtonVO? {
        return try {
            val actionInfo = dto.action
            val id = actionInfo.id ?: throw IllegalActionIdException()
            val title = actionInfo.name.orEmpty()
            val variant = when (dto.variant) {
                "secondary" -> ButtonVariantVO.SECONDARY
                "primary" -> ButtonVariantVO.PRIMARY
                else -> throw IllegalButtonVariantException(dto.variant)
            }
            DecisionButtonVO(title, variant, id)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
    }
}

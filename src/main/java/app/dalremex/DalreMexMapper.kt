/*
 * Builds a DalreMexVO from a DalreMexDTO: a title item comes first, then one item for each content
 * entry, with the item type chosen by the entry's itemCase. mapDalreMex drives the loop and calls
 * mapContent for each entry. Entries that throw IllegalDalreMexException have their stack trace
 * printed and are left out, so the list can be shorter than the content. The injected MoneyFactory
 * is read only for money inputs, where it gives the currency symbol and the formatted display
 * value.
 */
package app.dalremex

import app.money2.MoneyFactory
import java.math.BigDecimal
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.seller.returns.detail.common.data.dto.ItemCase
import ru.renlero.seller.returns.detail.common.data.dto.VLContentDTO
import ru.renlero.seller.returns.detail.common.data.dto.VLHelpLinkDTO
import ru.renlero.seller.returns.detail.common.data.dto.VLHtmlDTO
import ru.renlero.seller.returns.detail.common.data.dto.VLImageDTO
import ru.renlero.seller.returns.detail.common.data.dto.VLMoneyInputDTO
import ru.renlero.seller.returns.detail.common.data.dto.VLRadioGroupDTO
import ru.renlero.seller.returns.detail.common.data.dto.VLSpacerDTO
import ru.renlero.seller.returns.detail.common.data.dto.VLStepperHeaderDTO
import ru.renlero.seller.returns.detail.common.data.dto.VLTextAreaDTO
import ru.renlero.seller.returns.detail.common.data.dto.VLTextDTO
import ru.renlero.seller.returns.detail.common.data.dto.DalreMexDTO
import ru.renlero.seller.returns.detail.dalreMex.domain.mapper.IllegalDalreMexException
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexVO

class DalreMexMapper(
        val currencyHelper: MoneyFactory,
) {

    /**
     * Only text items use isEditable, which is passed on to mapContent. The result is rebuilt as a
     * new DalreMexVO after each mapped entry.
     */
    fun mapDalreMex(dalreMexDTO: DalreMexDTO, isEditable: Boolean, isCompact: Boolean): DalreMexVO {

        // The title is added before any content, so even a null or empty content list yields a
        // one-item result.
        var vo = DalreMexVO(contentItemList = emptyList<DalreMexItem>().plus(DalreMexItem.VLTitleVO(dalreMexDTO.title.value)))
        dalreMexDTO.content?.forEach {
            try {
                val dalreMexItem = mapContent(it, isEditable)

                // Appending to the previous list keeps the items in content order, after the
                // title.
                vo = DalreMexVO(contentItemList = vo.contentItemList.plus(dalreMexItem))

            } catch (e: IllegalDalreMexException) {
                // Only IllegalDalreMexException is caught here. Any other exception from
                // mapContent leaves mapDalreMex unhandled.
                e.printStackTrace()
            }
        }
        return vo
    }

    /**
     * Each case needs its matching payload. A null payload throws IllegalDalreMexException
     * with that DTO's class name, and mapDalreMex then skips the item.
     */
    fun mapContent(content: VLContentDTO, isEditable: Boolean): DalreMexItem = when (content.itemCase) {
        ItemCase.TEXT -> {
            val text = content.text ?: throw IllegalDalreMexException(VLTextDTO::class.java.name)
            // isTextInfo simply mirrors the isEditable flag of the caller.
            DalreMexItem.VLTextVO(
                    value = text.value,
                    isTextInfo = isEditable
            )

        }
        ItemCase.TEXT_AREA -> {
            val textArea = content.textArea ?: throw IllegalDalreMexException(VLTextAreaDTO::class.java.name)
            // A null value becomes an empty string, and the DTO's limit becomes maxLength.
            DalreMexItem.VLTextAreaVO(
                    maxLength = textArea.limit,
                    minLength = textArea.minLength,
                    value = textArea.value.orEmpty(),
                    hint = textArea.hint,
                    fieldName = textArea.fieldName,
                    hasError = textArea.hasError
            )
        }
        ItemCase.HTML -> {
            val htmlFormat = content.html ?: throw IllegalDalreMexException(VLHtmlDTO::class.java.name)
            DalreMexItem.VLHtmlVO(
                    value = htmlFormat.value
            )
        }
        ItemCase.IMAGE -> {
            val image = content.image ?: throw IllegalDalreMexException(VLImageDTO::class.java.name)
            DalreMexItem.VLImageVO(
                    url = image.url
            )
        }
        ItemCase.HELP_LINK -> {
            val helpLink = content.helpLink ?: throw IllegalDalreMexException(VLHelpLinkDTO::class.java.name)
            DalreMexItem.VLHelpLinkVO(
                    value = helpLink.value,
                    type = helpLink.type
            )
        }
        ItemCase.SPACER -> {
            val spacer = content.spacer ?: throw IllegalDalreMexException(VLSpacerDTO::class.java.name)
            // A missing factor falls back to 1.0.
            DalreMexItem.VLSpacerVO(
                    factor = spacer.factor ?: 1.0
            )
        }
        ItemCase.MONEY_INPUT -> {
            //NOTE: дополняем hint валютой.
            val moneyInput = content.moneyInput ?: throw IllegalDalreMexException(VLMoneyInputDTO::class.java.name)
            val moneyValue = moneyInput.value
            // The amount is turned into a BigDecimal through its string form and paired with the
            // DTO's currency. The price is used only for its symbol and its display text.
            val price = currencyHelper.fromBigDecimal(BigDecimal(moneyValue.amount.toString()), moneyValue.currency)
            // The symbol is appended after a comma: for example, hint "Amount" with symbol "$"
            // gives "Amount, $". Min and max keep only their amounts; the currency comes from the
            // value.
            DalreMexItem.VLMoneyInputVO(
                hint = "${moneyInput.hint}, ${price.currency.symbol}",
                fieldName = moneyInput.fieldName,
                maxValue = moneyInput.maxValue.amount,
                minValue = moneyInput.minValue.amount,
                currency = moneyValue.currency,
                displayValue = MoneyVO.formatNumber(price)
            )
        }
        ItemCase.RADIO_GROUP -> {
            val radioGroup = content.radioGroup ?: throw IllegalDalreMexException(VLRadioGroupDTO::class.java.name)

            // Every button carries the group's fieldName, and a null disabled counts as false. A
            // button is checked when its id equals checkedValue, so none is checked if no id
            // matches.
            DalreMexItem.VLRadioGroupVO(
                buttons = radioGroup.buttons.map { button ->
                    DalreMexItem.VLRadioGroupButtonVO(
                        id = button.id,
                        label = button.label,
                        groupFieldName = radioGroup.fieldName,
                        disabled = button.disabled ?: false,
                        isChecked = button.id == radioGroup.checkedValue)
                },
                disabled = radioGroup.disabled,
                fieldName = radioGroup.fieldName,
                hasError = radioGroup.hasError,
                checkedValue = radioGroup.checkedValue
            )
        }
        ItemCase.STEPPER_HEADER -> {
            // Only the presence of the header is checked; none of its fields are read, and the
            // item is always VLStepperVO(0).
            content.stepperHeader ?: throw IllegalDalreMexException(VLStepperHeaderDTO::class.java.name)

            DalreMexItem.VLStepperVO(0)
        }
        // NONE always throws with an empty message, so mapDalreMex drops such entries.
        ItemCase.NONE -> throw IllegalDalreMexException("")
    }
}

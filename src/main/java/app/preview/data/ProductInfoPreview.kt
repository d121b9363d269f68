package app.preview.data

import app.offer.InfoVO
import app.product.draft.CommonAttrInfoVO
import app.product.draft.VatRatesVO
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO

/**
 * Sample InfoViewState for previews. InfoVO fields not listed in copy keep their EMPTY values.
 */
internal object ProductInfoPreview {
    /**
     * The ten empty strings after currency are positional, so they fill the next
     * CommonAttrInfoVO parameters in declaration order. VAT values 10, 20 and 0 pair with
     * "10%", "20%" and "Не облагается", and none is disabled.
     */
    internal val infoPreset = InfoViewState(
            content = InfoVO.EMPTY.copy(
                name = "Чистый код",
                offerId = "98641074",
                price = "1200",
                lengthHint = "200",
                widthHint = "200",
                heightHint = "200",
                weightHint = "200",
            ),
            attributeContent = CommonAttrInfoVO(
                currency = CurrencyVO(
                    code = "RUB",
                    symbol = "₽",
                    integerPartLimitWhenEditing = 10,
                    decimalPlaces = 0
                ),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                vatRates = listOf(
                    VatRatesVO(
                        value = 10L,
                        title = "10%",
                        disabled = false,
                    ),
                    VatRatesVO(
                        value = 20L,
                        title = "20%",
                        disabled = false,
                    ),
                    VatRatesVO(
                        value = 0L,
                        title = "Не облагается",
                        disabled = false,
                    ),
                )
            ),
    )
}

package app.preview.data

import app.offer.InfoVO
import app.product.draft.CommonAttrInfoVO
import app.product.draft.VatRatesVO
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO

/**
 * Sample InfoViewState for previews. InfoVO fields not listed in copy keep their DEFAULT values.
 */
internal object ProductInfoPreview {
    /**
     * The ten empty strings after currentCurrency are positional, so they fill the next
     * CommonAttrInfoVO parameters in declaration order. VAT identifiers 10, 20 and 0 pair with
     * "10%", "20%" and "Не облагается", and none starts selected.
     */
    internal val infoPreset = InfoViewState(
            notReceivedFieldsDialog = false,
            inputHelpText = false,
            infoVO = InfoVO.DEFAULT.copy(
                brandName = "98641074",
                gtinTextValue = "Чистый код",
                price = "1200",
                depthHint = "200",
                widthHint = "200",
                heightHint = "200",
                weightHint = "200",
            ),
            commonAttrInfo = CommonAttrInfoVO(
                currentCurrency = CurrencyVO(
                    isoCode = "RUB",
                    currencySymbol = "₽",
                    minorUnits = 10,
                    minorUnitsToStringSize = 0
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
                        identifier = 10L,
                        description = "10%",
                        isSelected = false,
                    ),
                    VatRatesVO(
                        identifier = 20L,
                        description = "20%",
                        isSelected = false,
                    ),
                    VatRatesVO(
                        identifier = 0L,
                        description = "Не облагается",
                        isSelected = false,
                    ),
                )
            ),
        isFreshVariantSelected = true,
    )
}

/*
 * Provides two fixed InfoViewState values built from DEFAULT: one with filled-in content and one
 * with mostly blank fields. Code can use them as ready-made states without loading data. Only
 * content and attributeContent are replaced, so the status flags, productId and the price error
 * fields keep their DEFAULT values.
 */
package ru.renlero.seller.products.editCreate.info.presentation

import app.product.draft.CommonAttrInfoVO
import app.product.draft.VatRatesVO
import app.offer.InfoVO
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO

internal object InfoViewStateSamples {
    /**
     * InfoVO and CommonAttrInfoVO are built from positional arguments, so their meaning follows
     * each constructor's parameter order. Reordering same-typed parameters there would shift these
     * values without a compile error.
     */
    val SAMPLE_FIRST: InfoViewState = InfoViewState.DEFAULT.copy(
        content = InfoVO(
            "455927266", "G493", emptyList(), false, "", null, null,
            "Игра Hogwarts Legacy (PS5)", "", null, null, false, null, "870999004", "870999005",
            "71774050", "71774050", "71774050", "", null, null, null, false, emptyList(), "", true, "6390", "", null, null,
            null, false, "7990", "", null, null, null, 0L, null, false, "100", "", null, null, null, false, "20", "",
            null, null, null, false, "140", "", null, null, null, false, "170", "", null, null, null, false
        ),
        attributeContent = CommonAttrInfoVO(
            CurrencyVO("Р", "code", 1, 1),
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
            listOf(
                VatRatesVO(0L, "Без НДС", false),
                VatRatesVO(10L, "НДС 10%", true),
                VatRatesVO(20L, "НДС 20%", false)
            )
        )
    )

    /**
     * Differs from SAMPLE_FIRST in blank strings where the first has values, many Boolean
     * arguments set to true, and 30L instead of 0L for the Long argument. Its VAT list has the
     * third argument false for all three rates, while SAMPLE_FIRST has it true only for the 10%
     * rate.
     */
    val SAMPLE_SECOND: InfoViewState = InfoViewState.DEFAULT.copy(
        content = InfoVO(
            "455927266", "", emptyList(), true, "", null, null, "", "", null, null, true, null, "870999004",
            "870999005", "", "", "", "", null, null, null, true, emptyList(), "", true, "", "", null, null, null, true, "",
            "", null, null, null, 30L, null, true, "", "", null, null, null, true, "", "", null, null, null, true,
            "", "", null, null, null, true, "", "", null, null, null, true
        ),
        attributeContent = CommonAttrInfoVO(
            CurrencyVO("Р", "code", 1, 1),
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
            listOf(
                VatRatesVO(0L, "Без НДС", false),
                VatRatesVO(10L, "НДС 10%", false),
                VatRatesVO(20L, "НДС 20%", false)
            )
        )
    )
}

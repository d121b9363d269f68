/*
 * Fixed sample product items, and two composables that each draw ProductItem in a full-width
 * column, one with the long-text sample and one with the picture sample. The samples differ in
 * title length, offer id length, moderation status, price colour index, price, picture and the
 * trailing flags.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import currency.CurrencyConstants
import java.math.BigDecimal
import productmodel.ProductItemVO
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexVO
import ru.renlero.seller.products.list.productList.presentation.model.ProductModerationStatus
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

/** The product items the list item's previews show. */
internal object ProductItemModels {
    /** Short texts, no picture, no leftovers. */
    val itemPreviewEmpty = ProductItemVO(
        "1", "Кружка", "Offer_1", "", ProductModerationStatus.FOR_SALE, PriceColorIndexVO.GREEN,
        MoneyVO(BigDecimal.valueOf(100), CurrencyConstants.defaultCurrency), "", "", false, false, false, false
    )

    /** A title and offer id longer than their lines. */
    val itemPreviewLongText = ProductItemVO(
        "2", "Робот-пылесос с влажной уборкой, станцией самоочистки и голосовым управлением, белый",
        "Offer_KUzZMK6ULVAEVhKQ652Ej_KUzZMK6ULVAEVhKQ652Ej", "", ProductModerationStatus.READY_FOR_SALE,
        PriceColorIndexVO.YELLOW, MoneyVO(BigDecimal.valueOf(25990), CurrencyConstants.defaultCurrency), "12", "3",
        false, false, true, false
    )

    /** A picture and a discount. */
    val itemPreviewPicture = ProductItemVO(
        "3", "Смартфон ZTE Blade", "Offer_3",
        "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fa/IPhone_5.png/542px-IPhone_5.png",
        ProductModerationStatus.FOR_SALE, PriceColorIndexVO.RED,
        MoneyVO(BigDecimal.valueOf(1), CurrencyConstants.defaultCurrency), "123", "123", false, true, true, false
    )
}

/**
 * Shows how the item lays out a title and offer id too long for their lines, using the long-text
 * sample.
 */
@Composable
internal fun ProductItemPreview() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The second argument is the empty string in both composables here.
        ProductItem(ProductItemModels.itemPreviewLongText, "")
    }
}

/**
 * Shows the item with a picture, using the picture sample.
 */
@Composable
internal fun ProductItemPicturePreview() {
    Column(modifier = Modifier.fillMaxWidth()) {
        ProductItem(ProductItemModels.itemPreviewPicture, "")
    }
}

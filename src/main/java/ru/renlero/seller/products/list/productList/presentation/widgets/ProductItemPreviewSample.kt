/*
 * Shows one product row as a design-time preview, built from an inline ProductItemVO rather than a
 * ProductListPreviews factory, so every field of the sample can be set here directly.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.math.BigDecimal
import ru.renlero.seller.products.list.productList.presentation.ProductListPreviews
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexVO
import ru.renlero.seller.products.list.productList.presentation.model.ProductModerationStatus
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme
import productmodel.ProductItemVO
import currency.CurrencyConstants

@ThemePreviews
@Composable
fun ProductItemPreviewSample() {
    ru.renlero.seller_app.core.preview.AppPreview {
        // The secondary background color comes from the theme inside AppPreview, so it follows
        // whichever theme variant ThemePreviews renders.
        Box(Modifier.background(OzonTheme.colors.ozBgSecondary)) {
            val state = ProductListPreviews.DEFAULT_PREVIEW
            val imageUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fa/IPhone_5.png/542px-IPhone_5.png"
            // ProductItemVO takes thirteen positional arguments here, so their order must match
            // the constructor's parameter order; the price is one unit of RUB via MoneyVO, and the
            // second count string puts a hair space (U+200A) between 123 and K.
            ProductItem(
                ProductItemVO(
                    "",
                    "Смартфон ZTE Blade",
                    "Offer_KUzZMK6ULVAEVhKQ652Ej",
                    imageUrl,
                    ProductModerationStatus.FOR_SALE,
                    PriceColorIndexVO.RED,
                    MoneyVO(BigDecimal.valueOf(1), CurrencyConstants.RUB),
                    "123",
                    "123\u200AK",
                    false,
                    true,
                    false,
                    false
                ),
                ""
            )
        }
    }
}

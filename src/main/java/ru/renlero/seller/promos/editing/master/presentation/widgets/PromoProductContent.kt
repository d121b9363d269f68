/*
 * Renders the editing form for one promoted product as a single Compose column. From top to bottom
 * it shows a product header, a title, an optional notice, input fields for discount percent,
 * discount price and stock quantity, and then read-only rows for prices and stock counts. The
 * field texts and error flags arrive as parameters, so the caller owns the edit state. Each
 * keystroke is only reported through onAction as an EditPromoProductAction, and the shown text
 * changes only after the caller recomposes with new values. No input is parsed or validated here.
 */
package ru.renlero.seller.promos.editing.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import util.formatTwoDecimals
import ru.renlero.seller.promos.editing.master.presentation.EditPromoProductAction
import ru.renlero.seller.promos.editing.master.presentation.model.EditPromoProductVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.OldDisclaimerContent
import strings.format
import strings.get

/**
 * Stateless: every field's text and error flag is passed in, and the product supplies only the
 * limits, prices and stocks used for display.
 */
@Composable
fun PromoProductContent(
    modifier: Modifier = Modifier,
    product: EditPromoProductVO,
    newPercent: String,
    newPrice: String,
    newQuantity: String,
    isPercentError: Boolean,
    isPriceError: Boolean,
    isQuantityError: Boolean,
    onAction: (EditPromoProductAction) -> Unit
) {
    // The caller's modifier applies only to this outer column; the inner widgets set their own
    // 16dp horizontal padding.
    Column(modifier = modifier) {
        ProductInfo(product.imageUrl, product.name, product.offerId)
        // Together the two spacers leave a 36dp gap under the product header.
        Spacer(modifier = Modifier.height(16.dp))
        Spacer(modifier = Modifier.height(20.dp))

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = get(R.string.promos_product_editing_info_title),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.headM.copy(fontWeight = FontWeight.Bold)
        )

        // The notice and its 16dp top spacer appear only when multiParticipating is true;
        // otherwise the title is followed directly by the 20dp spacer.
        if (product.multiParticipating) {
            Spacer(modifier = Modifier.height(16.dp))
            OldDisclaimerContent(
                modifier = Modifier.padding(horizontal = 16.dp),
                type = DisclaimerType.NORMAL,
                iconColor = OzonTheme.colors.ozTextSecondary,
                text = get(R.string.promos_product_editing_many_promos_info),
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Both fields get weight 1f, so they split equally whatever width is left after the 15dp
        // spacer.
        Row(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The info line shows minDiscountPercent through formatTwoDecimals, while the typed
            // text is forwarded raw as OnDiscountPercentChanged.
            HintEditText(
                modifier = Modifier.weight(1f),
                text = newPercent,
                hint = get(R.string.promos_product_editing_discount_percent_hint),
                info = format(
                    R.string.promos_product_editing_discount_percent_info,
                    formatTwoDecimals(product.minDiscountPercent)
                ),
                isError = isPercentError,
                onTextChange = {
                    onAction(EditPromoProductAction.OnDiscountPercentChanged(it))
                }
            )
            Spacer(modifier = Modifier.width(15.dp))
            // The hint takes its symbol from product.currency, but the info line uses
            // maxDiscountPrice.longValue with that money's own currency symbol.
            HintEditText(
                modifier = Modifier.weight(1f),
                text = newPrice,
                hint = format(
                    R.string.promos_product_editing_discount_price_hint,
                    product.currency.symbol
                ),
                info = format(
                    R.string.promos_product_editing_discount_price_info,
                    product.maxDiscountPrice.longValue,
                    product.maxDiscountPrice.currency.symbol
                ),
                isError = isPriceError,
                onTextChange = {
                    onAction(EditPromoProductAction.OnDiscountPriceChanged(it))
                }
            )
        }

        Spacer(modifier = Modifier.height(8.dp))
        // When showQuantity is false, the whole quantity block is skipped and the two 8dp spacers
        // end up adjacent.
        if (product.showQuantity) {
            // With isStockRequired, the info is formatted with minActionQuantity; without it, a
            // fixed string is shown instead.
            val quantityInfo =
                if (product.isStockRequired) {
                    format(
                        R.string.promos_product_editing_stock_count_info,
                        product.minActionQuantity
                    )
                } else {
                    get(R.string.promos_product_editing_stock_count_error)
                }
            // Because isActive follows isStockRequired, typing is possible only when stock is
            // required. With stock not required, the field still shows newQuantity but sends no
            // edits.
            HintEditText(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = newQuantity,
                hint = get(R.string.promos_product_editing_stock_count_hint),
                info = quantityInfo,
                isError = isQuantityError,
                isActive = product.isStockRequired,
                onTextChange = {
                    onAction(EditPromoProductAction.OnQuantityChanged(it))
                }
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // These rows read basePrice and discountPrice from product rather than from newPrice, so
        // they do not follow typing until the caller passes an updated product.
        PromoProductInfo(
            text = get(R.string.promos_product_editing_full_price_title),
            value = MoneyVO.formatCurrency(product.basePrice),
            onClick = { onAction(EditPromoProductAction.OnBackPressed) }
        )
        Divider(
            color = OzonTheme.colors.ozSeparator,
            startIndent = 16.dp
        )
        PromoProductInfo(
            text = get(R.string.promos_product_editing_discount_price_title),
            value = MoneyVO.formatCurrency(product.discountPrice),
        )
        Divider(
            color = OzonTheme.colors.ozSeparator,
            startIndent = 16.dp
        )

        // Both stock rows use the same placeholder resource, filled with fboStock here and
        // fbsStock below.
        PromoProductInfo(
            text = get(R.string.promos_product_editing_stock_count_ozon),
            value = format(R.string.promos_product_stock_placeholder, product.fboStock),
        )
        Divider(
            color = OzonTheme.colors.ozSeparator,
            startIndent = 16.dp
        )

        PromoProductInfo(
            text = get(R.string.promos_product_editing_stock_count_own),
            value = format(R.string.promos_product_stock_placeholder, product.fbsStock),
        )
        // Every info row is followed by a divider indented 16dp, including this last one.
        Divider(
            color = OzonTheme.colors.ozSeparator,
            startIndent = 16.dp
        )
        // Fixed 72dp of empty space closes the column after the last divider.
        Spacer(Modifier.height(72.dp))
    }
}

/*
 * Converts a paged PromoProductsResponse into a PromoListAddCandidateResponse, with every money
 * amount built through the injected MoneyFactory. For each item, a currency code is resolved once
 * from the raw currency through currencyByCode. That code is reused for price, actionPrice,
 * maxDiscountPrice and currency, so all amounts of one item share a single currency.
 */
package app.promos.mapping

import androidx.compose.foundation.text.Rounding
import io.sentry.ViewTextHelpers
import app.money2.MoneyFactory
import app.promo.PromoListAddCandidateResponse
import app.promo.PromoProductItem
import ru.renlero.seller.promos.common.data.model.response.PromoProductsResponse

class PromoProductsMapper(val currencyHelper: MoneyFactory) {

    /**
     * The mapping is pure: hasNext, lastItemId and total pass through unchanged, and items keep
     * their order and count.
     */
    fun map(response: PromoProductsResponse): PromoListAddCandidateResponse {
        return PromoListAddCandidateResponse(
            hasNext = response.hasNext,
            lastItemId = response.lastItemId,
            total = response.total,
            items = response.items.map { item ->
                val currencyCode = currencyHelper.currencyByCode(item.currency.orEmpty()).code
                // The price is multiplied by 100, made a whole Long by Rounding.roundToLong and
                // divided by 100.0, so at most two decimals reach fromDouble. actionPrice and
                // maxDiscountPrice instead go through toLong(), which drops any fraction: 149.9
                // becomes 149.
                val price = currencyHelper.fromDouble(Rounding.roundToLong(item.price * 100) / 100.0, currencyCode)
                // actionStock keeps only the digits of the quantity ("1 200" gives 1200) and is null
                // when nothing is left or it overflows Int. actionDiscountPercent is 100 × (price −
                // maxDiscountPrice) / price: price 200 and maxDiscountPrice 150 give 25. Without
                // maxDiscountPrice, it and maxDiscountPrice are null.
                PromoProductItem(
                    id = item.id,
                    name = item.name,
                    thumbnail = item.thumbnail,
                    price = price,
                    actionPrice = currencyHelper.fromLong(item.actionPrice.toLong(), currencyCode),

                    actionStock = item.actionStock?.filter(Char::isDigit).takeIf { !it.isNullOrBlank() }?.toIntOrNull(),
                    offerId = item.offerId,
                    fbsStock = item.fbsStock,
                    fboStock = item.fboStock,
                    currency = currencyHelper.currencyByCode(currencyCode),
                    maxDiscountPrice = item.maxDiscountPrice?.toLong()?.let { currencyHelper.fromLong(it, currencyCode) },
                    actionDiscountPercent = item.maxDiscountPrice?.let { ViewTextHelpers.decimalText(100 / (item.price / (item.price - it.toDouble())), 2, ',') },
                    discountPercent = ViewTextHelpers.plainNumber(item.discountPercent),
                    autoAdd = item.autoAdd,
                    skus = item.skus
                )
            }
        )
    }
}

package app.promos.mapping

import androidx.compose.foundation.text.o_2
import io.sentry.g1_2
import app.money2.MoneyFactory
import promo.preview.PromoHighlightsState
import app.promo.PromoProductItem
import ru.renlero.seller.promos.common.data.model.response.PromoProductsResponse

class PromoProductsMapper(val currencyHelper: MoneyFactory) {

    /**
     * Paging fields pass through unchanged; products keep the response order, one per item.
     */
    fun map(response: PromoProductsResponse): PromoHighlightsState {
        return PromoHighlightsState(
            hasNext = response.hasNext,
            lastId = response.lastId,
            total = response.total,
            products = response.items.map { item ->
                val currencyCode = currencyHelper.currencyByCode(item.currency.orEmpty()).code
                val price = currencyHelper.fromDouble(o_2.g(item.price * 100) / 100.0, currencyCode)
                // minPrice keeps only the digits of actionStock ("1 200" gives 1200) and is null
                // when nothing is left or it overflows Int. discountPercent is 100 × (price −
                // maxDiscountPrice) / price: price 200 and maxDiscountPrice 150 give 25. Without
                // maxDiscountPrice, sales and discountPercent are null.
                PromoProductItem(
                    id = item.id,
                    title = item.name,
                    image = item.thumbnail,
                    price = price,
                    oldPrice = currencyHelper.toVo(item.actionPrice.toLong(), currencyCode),

                    minPrice = item.actionStock?.filter(Char::isDigit).takeIf { !it.isNullOrBlank() }?.toIntOrNull(),
                    offerId = item.offerId,
                    fbsStock = item.fbsStock,
                    fboStock = item.fboStock,
                    currency = currencyHelper.currencyByCode(currencyCode),
                    sales = item.maxDiscountPrice?.toLong()?.let { currencyHelper.toVo(it, currencyCode) },
                    discountPercent = item.maxDiscountPrice?.let { g1_2.B(100 / (item.price / (item.price - it.toDouble())), 2, ',') },
                    discountPrice = g1_2.v0(item.discountPercent),
                    autoAdd = item.autoAdd,
                    skus = item.skus
                )
            }
        )
    }
}

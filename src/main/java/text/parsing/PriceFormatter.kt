package text.parsing

import app.common.CurrencyFormatter
import priceformat.StringResources
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO

class PriceFormatter: CurrencyFormatter {
    // A leading zero is dropped; otherwise the currency is applied unless the text ends with a decimal point
    override fun formatCurrency(priceText: String, currency: CurrencyVO?): String {
        var formattedPrice = priceText
        // Only one leading zero is removed: "05" becomes "5" and "0" becomes empty.
        if (priceText.firstOrNull() == '0') {
            formattedPrice = priceText.takeLast(priceText.length - 1)
        } else if (priceText.lastOrNull() != '.' && currency != null) {
            formattedPrice = StringResources.formatPrice(priceText, currency)
        }

        return formattedPrice
    }
}

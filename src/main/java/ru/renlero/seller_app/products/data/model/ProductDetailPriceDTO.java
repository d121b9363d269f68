/*
 * Immutable price triple for a product, holding the old price, the current price and the vat as
 * longs. The Moshi-generated adapter maps them to and from old_price, price and vat. equals,
 * hashCode and toString all cover the same three fields, so equal objects hash alike and print
 * alike.
 */
package ru.renlero.seller_app.products.data.model;

import android.support.v4.media.ToStringBuilders;

import androidx.compose.animation.LongToStringEnd;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ProductDetailPriceDTO {

    /**
     * Read from the JSON key old_price, so the Java name differs from the name in the JSON.
     */
    public final long priceBeforeSale;
    public final long price;
    public final long vat;

    public ProductDetailPriceDTO(
            @Json(name = "old_price") long priceBeforeSale,
            @Json(name = "price") long price,
            @Json(name = "vat") long vat) {
        this.priceBeforeSale = priceBeforeSale;
        this.price = price;
        this.vat = vat;
    }

    /**
     * Every field must be given; copy does not fill in any current values.
     */
    public final ProductDetailPriceDTO copy(
            @Json(name = "old_price") long priceBeforeSale,
            @Json(name = "price") long price,
            @Json(name = "vat") long vat) {
        return new ProductDetailPriceDTO(priceBeforeSale, price, vat);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductDetailPriceDTO)) return false;

        // Equal only when priceBeforeSale, price and vat all match.
        if (priceBeforeSale != ((ProductDetailPriceDTO) o).priceBeforeSale) return false;
        if (price != ((ProductDetailPriceDTO) o).price) return false;
        return vat == ((ProductDetailPriceDTO) o).vat;
    }

    @Override
    public int hashCode() {
        // Starts the hash from priceBeforeSale, folds in price with multiplier 31, then adds the
        // hash of vat.
        int hc = Long.hashCode(priceBeforeSale);
        hc = androidx.compose.foundation.LongHashFold.fold(price, hc * 31, 31);
        return Long.hashCode(vat) + hc;
    }

    @Override
    public String toString() {
        // Gives text like ProductDetailPriceDTO(priceBeforeSale=900, price=800, vat=20), with vat
        // and the closing parenthesis added by LongToStringEnd.finish.
        return LongToStringEnd.finish(ToStringBuilders.start("ProductDetailPriceDTO(priceBeforeSale=").append(priceBeforeSale).append(", price=").append(price).append(", vat="), vat, ')');
    }
}

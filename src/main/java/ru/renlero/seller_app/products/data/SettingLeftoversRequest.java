/*
 * Immutable Moshi request body that carries a stock count for one SKU at one warehouse, serialized
 * as sku, stock and warehouse_id. Two requests are equal only when all three values match.
 * hashCode combines the same three values, so equal requests always hash alike.
 */
package ru.renlero.seller_app.products.data;

import androidx.compose.animation.LongToStringEnd;
import androidx.compose.foundation.layout.IntHashFold;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SettingLeftoversRequest {

    public final long sku;
    public final int stock;
    /**
     * The Java name is warehouseId, but the JSON key is warehouse_id, as set on the constructor
     * parameter.
     */
    public final long warehouseId;

    public SettingLeftoversRequest(
            @Json(name = "sku") long sku,
            @Json(name = "stock") int stock,
            @Json(name = "warehouse_id") long warehouseId) {
        this.sku = sku;
        this.stock = stock;
        this.warehouseId = warehouseId;
    }

    /**
     * There are no defaults, so pass the current values for any fields that should stay unchanged.
     */
    public final SettingLeftoversRequest copy(
            @Json(name = "sku") long sku,
            @Json(name = "stock") int stock,
            @Json(name = "warehouse_id") long warehouseId) {
        return new SettingLeftoversRequest(sku, stock, warehouseId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SettingLeftoversRequest)) return false;

        // Compares sku first, then stock, then warehouseId, and returns false on the first
        // difference.
        if (sku != ((SettingLeftoversRequest) o).sku) return false;
        if (stock != ((SettingLeftoversRequest) o).stock) return false;
        return warehouseId == ((SettingLeftoversRequest) o).warehouseId;
    }

    @Override
    public int hashCode() {
        // The hash starts from sku, folds in stock, then adds the hash of warehouseId. These are
        // the fields equals compares, so equal requests produce equal hashes.
        int hc = Long.hashCode(sku);
        hc = IntHashFold.fold(stock, hc * 31, 31);
        return Long.hashCode(warehouseId) + hc;
    }

    @Override
    public String toString() {
        // Gives text like SettingLeftoversRequest(sku=1, stock=5, warehouseId=2).
        // LongToStringEnd.finish writes the last value and the closing parenthesis.
        return LongToStringEnd.finish(android.support.v4.media.ToStringBuilders.start("SettingLeftoversRequest(sku=").append(sku).append(", stock=").append(stock).append(", warehouseId="), warehouseId, ')');
    }
}

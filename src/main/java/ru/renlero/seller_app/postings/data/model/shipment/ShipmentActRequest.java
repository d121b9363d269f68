/*
 * Immutable request body that holds one carriage identifier, written to JSON by the
 * Moshi-generated adapter under the key carriage_id. Equality, hashing and the text form all
 * depend only on that number.
 */
package ru.renlero.seller_app.postings.data.model.shipment;

import android.support.v4.media.ToStringBuilders;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ShipmentActRequest {

    public final int carriageId;

    public ShipmentActRequest(
            @Json(name = "carriage_id") int carriageId) {
        this.carriageId = carriageId;
    }

    /**
     * Returns a new instance because the field is final and cannot be changed in place.
     */
    public final ShipmentActRequest copy(
            @Json(name = "carriage_id") int carriageId) {
        return new ShipmentActRequest(carriageId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShipmentActRequest)) {
            return false;
        }

        // Any two requests with the same carriage number are equal, whichever instance made them.
        return carriageId == ((ShipmentActRequest) o).carriageId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(carriageId);
    }

    @Override
    public String toString() {
        // Produces text like ShipmentActRequest(id=7), so the field appears as id and not as
        // carriageId.
        return androidx.compose.foundation.layout.IntToStringEnd.finish(ToStringBuilders.start("ShipmentActRequest(id="), carriageId, ')');
    }
}

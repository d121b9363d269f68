/*
 * Holds two advertising flags that Moshi reads from JSON and that pass through Android Parcels,
 * where each Boolean is stored as an int.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvInfoDTO(
    @Json(name = "advertisement_click_campaign_enabled")
    val advertisementClickCampaignEnabled: Boolean,
    @Json(name = "advertisement_enabled")
    val advertisementEnabled: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 1 for true and 0 for false; createFromParcel must read the two ints in this same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (advertisementClickCampaignEnabled) 1 else 0)
        out.writeInt(if (advertisementEnabled) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<AdvInfoDTO> {

        /**
         * Any nonzero int reads as true, so only 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel): AdvInfoDTO {
            return AdvInfoDTO(
                advertisementClickCampaignEnabled = parcel.readInt() != 0,
                advertisementEnabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out AdvInfoDTO?> {
            return arrayOfNulls(size)
        }
    }
}

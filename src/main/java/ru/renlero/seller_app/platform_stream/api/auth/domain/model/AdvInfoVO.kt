/*
 * AdvInfoVO carries two advertising flags that default to false when absent from JSON. In a
 * Parcel, each flag is stored as an int, 1 or 0, first the click-campaign flag and then the
 * general one.
 */
package ru.renlero.seller_app.platform_stream.api.auth.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvInfoVO(
    @Json(name = "advertisement_click_campaign_enabled") val advertisementClickCampaignEnabled: Boolean = false,
    @Json(name = "advertisement_enabled") val advertisementEnabled: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AdvInfoVO> {
        override fun createFromParcel(parcel: Parcel): AdvInfoVO {
            // Any nonzero int reads as true; the read order must match writeToParcel.
            return AdvInfoVO(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AdvInfoVO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (advertisementClickCampaignEnabled) 1 else 0)
        parcel.writeInt(if (advertisementEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}

/*
 * Holds the optional action, tracking info map and test info shared by control atoms, and carries
 * them through Android Parcels as well as JSON through its Moshi adapter. writeToParcel and
 * CREATOR.createFromParcel mirror each other. Each field is preceded by an int flag, 0 for null
 * and 1 for present. The fields go in the fixed order action, trackingInfo, testInfo, so a change
 * on one side must be matched on the other.
 */
package ru.renlero.app.android.atoms.data.controls

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO

@JsonClass(generateAdapter = true)
data class CommonControlSettings(
    val action: AtomActionDTO? = null,
    val trackingInfo: Map<String, TrackingInfoDTO>? = null,
    val testInfo: TestInfo? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        if (trackingInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The map is written as its entry count followed by key and value pairs, so the reader
            // knows how many pairs to consume.
            parcel.writeInt(trackingInfo.size)
            for (entry in trackingInfo.entries) {
                parcel.writeString(entry.key)
                entry.value.writeToParcel(parcel, flags)
            }
        }
        if (testInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            testInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonControlSettings> {
        override fun createFromParcel(parcel: Parcel): CommonControlSettings {
            return CommonControlSettings(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    AtomActionDTO.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // A LinkedHashMap keeps the pairs in the order they were written. Keys come
                    // from non-null Strings on the write side, which is why the read side asserts
                    // non-null.
                    val map = LinkedHashMap<String, TrackingInfoDTO>(size)
                    repeat(size) {
                        map[parcel.readString()!!] = parcelableCreator<TrackingInfoDTO>().createFromParcel(parcel)
                    }
                    map
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<TestInfo>().createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<CommonControlSettings?> {
            return arrayOfNulls(size)
        }
    }
}

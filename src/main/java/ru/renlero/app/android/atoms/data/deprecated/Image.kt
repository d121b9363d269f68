/*
 * Defines the image atom: an optional image string, border colour and action, registered with the
 * base atom under the image type. Equality and hashing use all six constructor values. The
 * Parcelable code writes the values in a fixed order, and the CREATOR companion reads them back in
 * that same order. Nullable strings and parcelables are carried directly; the tracking map sits
 * behind a presence flag and an entry count. The JsonClass annotation has Moshi generate the JSON
 * adapter.
 */
package ru.renlero.app.android.atoms.data.deprecated

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.LinkedHashMap
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.AtomTypeImpl
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO

/**
 * image is nullable but has no default value, so every caller must pass it, even as null.
 */
@JsonClass(generateAdapter = true)
class Image(
        val image: String?,
        val borderColor: String? = null,
        val action: AtomActionDTO? = null,
        val context: String? = null,
        override val testInfo: TestInfo? = null,
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null,
) : AtomDTO(AtomTypeImpl.IMAGE, context, trackingInfo, testInfo), Parcelable {

    /**
     * Checks all six constructor values, matching the fields that hashCode folds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Image) return false
        if (image != other.image) return false
        if (borderColor != other.borderColor) return false
        if (action != other.action) return false
        if (context != other.context) return false
        if (testInfo != other.testInfo) return false
        return trackingInfo == other.trackingInfo
    }

    /**
     * A null field contributes 0 before each multiplication by 31, so an Image whose fields are
     * all null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (testInfo?.hashCode() ?: 0)
        result = 31 * result + (trackingInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Image(image=$image, borderColor=$borderColor, action=$action, context=$context, testInfo=$testInfo, trackingInfo=$trackingInfo)"
    }

    override fun describeContents(): Int = 0

    /**
     * Unlike Annotation, there is no flag before image: writeString and readString carry null
     * themselves. The reader depends on this exact field order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(image)
            writeString(borderColor)
            writeParcelable(action, flags)
            writeString(context)
            writeParcelable(testInfo, flags)
            // Map encoding: 0 for null, otherwise 1, the entry count, then key and value pairs in
            // iteration order.
            val map = trackingInfo
            if (map == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(map.size)
                for ((key, value) in map) {
                    writeString(key)
                    writeParcelable(value, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        /**
         * Reads the fields back in exactly the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): Image {
            val image = parcel.readString()
            val borderColor = parcel.readString()
            val action = parcel.readParcelable<AtomActionDTO>(Image::class.java.classLoader)
            val context = parcel.readString()
            val testInfo = parcel.readParcelable<TestInfo>(Image::class.java.classLoader)
            val trackingInfo: Map<String, TrackingInfoDTO>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The LinkedHashMap is presized to the stored count and preserves the written
                // entry order.
                val entries = LinkedHashMap<String?, TrackingInfoDTO?>(size)
                repeat(size) {
                    entries[parcel.readString()] =
                            parcel.readParcelable<TrackingInfoDTO>(Image::class.java.classLoader)
                }
                @Suppress("UNCHECKED_CAST")
                entries as Map<String, TrackingInfoDTO>
            }
            // The arguments are positional and match the constructor order, which here is the same
            // as the parcel order.
            return Image(
                    image,
                    borderColor,
                    action,
                    context,
                    testInfo,
                    trackingInfo
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Image>(size)
    }
}

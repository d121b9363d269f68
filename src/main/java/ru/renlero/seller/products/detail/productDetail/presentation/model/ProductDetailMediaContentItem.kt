/*
 * Models the media on a product detail screen as a sealed hierarchy of color samples, photos and
 * two video kinds, each with hand-written Parcelable support. Each subtype writes its fields to a
 * Parcel in a fixed sequence in writeToParcel, and its CREATOR reads them back in that same
 * sequence, so the two methods must change together. Strings are written non-null and read back
 * with !!. Booleans travel as the ints 1 and 0. Enums travel by name and are restored with
 * valueOf.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ru.renlero.seller.products.common.api.presentation.model.VideoStatus
import ru.renlero.seller.products.common.api.presentation.model.VideoType

/**
 * Each concrete subtype declares its own CREATOR field, because Android looks up CREATOR on the
 * concrete class it is unparcelling.
 */
sealed class ProductDetailMediaContentItem : Parcelable {
    /**
     * The full-size media address that every subtype exposes; preview addresses are declared
     * separately in each subtype.
     */
    abstract val url: String

    data class COLOR_SAMPLE(
        val previewUrl: String,
        override val url: String
    ) : ProductDetailMediaContentItem() {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<COLOR_SAMPLE> = object : Parcelable.Creator<COLOR_SAMPLE> {
                // Reads previewUrl then url, mirroring writeToParcel; a null string in the parcel
                // makes !! throw NullPointerException.
                override fun createFromParcel(source: Parcel): COLOR_SAMPLE {
                    return COLOR_SAMPLE(
                        source.readString()!!,
                        source.readString()!!
                    )
                }

                // Gives the framework an array of the requested size, filled with nulls, for it to
                // populate when unparcelling arrays.
                override fun newArray(size: Int): Array<COLOR_SAMPLE?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Zero means the parcelled content holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.previewUrl)
            out.writeString(this.url)
        }
    }

    /**
     * A photo whose isPrimary flag is stored in the parcel as the int 1 or 0.
     */
    data class PHOTO(
        val previewUrl: String,
        override val url: String,
        val isPrimary: Boolean
    ) : ProductDetailMediaContentItem() {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PHOTO> = object : Parcelable.Creator<PHOTO> {
                // Reads previewUrl, url and then the primary flag; any non-zero int counts as
                // true, so a written 1 restores true and a written 0 restores false.
                override fun createFromParcel(source: Parcel): PHOTO {
                    return PHOTO(
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<PHOTO?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.previewUrl)
            out.writeString(this.url)
            out.writeInt(if (this.isPrimary) 1 else 0)
        }
    }

    /**
     * Groups the two video subtypes so callers can match on VIDEOS to handle both; VIDEO and
     * VIDEO_COVER have identical fields and parcel layouts.
     */
    sealed class VIDEOS : ProductDetailMediaContentItem() {

        data class VIDEO(
            val previewUrl: String,
            override val url: String,
            val title: String,
            val hlsUrl: String,
            val errorMessage: String,
            val status: VideoStatus,
            val videoType: VideoType,
            val isPrimary: Boolean

        ) : VIDEOS() {

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<VIDEO> = object : Parcelable.Creator<VIDEO> {
                    override fun createFromParcel(source: Parcel): VIDEO {
                        // Parcel order differs from the constructor's parameter order
                        val previewUrl = source.readString()!!
                        // valueOf throws IllegalArgumentException if the stored name matches no
                        // VideoType constant.
                        val videoType = VideoType.valueOf(source.readString()!!)
                        val url = source.readString()!!
                        val isPrimary = source.readInt() != 0
                        val title = source.readString()!!
                        val hlsUrl = source.readString()!!
                        val status = VideoStatus.valueOf(source.readString()!!)
                        val errorMessage = source.readString()!!
                        return VIDEO(
                            previewUrl,
                            url,
                            title,
                            hlsUrl,
                            errorMessage,
                            status,
                            videoType,
                            isPrimary

                        )
                    }

                    override fun newArray(size: Int): Array<VIDEO?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Folds the fields in parcel order rather than constructor order, multiplying by 31 at
             * each step. equals is still the generated data-class version over the same eight
             * properties, so objects that are equal still get equal hashes.
             */
            override fun hashCode(): Int {
                var result = previewUrl.hashCode()
                result = 31 * result + videoType.hashCode()
                result = 31 * result + url.hashCode()
                result = 31 * result + (if (isPrimary) 1 else 0)
                result = 31 * result + title.hashCode()
                result = 31 * result + hlsUrl.hashCode()
                result = 31 * result + status.hashCode()
                result = 31 * result + errorMessage.hashCode()
                return result
            }

            /**
             * Lists the fields in parcel order, while the generated equals, copy and componentN
             * functions still follow constructor order.
             */
            override fun toString(): String {
                return "VIDEO(previewUrl=$previewUrl, videoType=$videoType, url=$url, isPrimary=$isPrimary, " +
                    "title=$title, hlsUrl=$hlsUrl, status=$status, errorMessage=$errorMessage)"
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes eight values. For a primary video these are previewUrl, the videoType name,
             * url, 1, title, hlsUrl, the status name and errorMessage. The CREATOR reads exactly
             * this sequence.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(this.previewUrl)
                out.writeString(this.videoType.name)
                out.writeString(this.url)
                out.writeInt(if (this.isPrimary) 1 else 0)
                out.writeString(this.title)
                out.writeString(this.hlsUrl)
                out.writeString(this.status.name)
                out.writeString(this.errorMessage)
            }
        }

        /**
         * Has the same fields, hashing, toString and parcel layout as VIDEO, but is a distinct
         * type, so it is restored only through its own CREATOR.
         */
        data class VIDEO_COVER(
            val previewUrl: String,
            override val url: String,
            val title: String,
            val hlsUrl: String,
            val errorMessage: String,
            val status: VideoStatus,
            val videoType: VideoType,
            val isPrimary: Boolean

        ) : VIDEOS() {

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<VIDEO_COVER> = object : Parcelable.Creator<VIDEO_COVER> {
                    override fun createFromParcel(source: Parcel): VIDEO_COVER {
                        // Parcel order differs from the constructor's parameter order
                        val previewUrl = source.readString()!!
                        // As in VIDEO, an unknown stored VideoType or VideoStatus name makes
                        // valueOf throw IllegalArgumentException.
                        val videoType = VideoType.valueOf(source.readString()!!)
                        val url = source.readString()!!
                        val isPrimary = source.readInt() != 0
                        val title = source.readString()!!
                        val hlsUrl = source.readString()!!
                        val status = VideoStatus.valueOf(source.readString()!!)
                        val errorMessage = source.readString()!!
                        return VIDEO_COVER(
                            previewUrl,
                            url,
                            title,
                            hlsUrl,
                            errorMessage,
                            status,
                            videoType,
                            isPrimary

                        )
                    }

                    override fun newArray(size: Int): Array<VIDEO_COVER?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * A property added to the constructor is picked up by the generated equals
             * automatically. This hand-written hash only takes it into account if the property is
             * added here too.
             */
            override fun hashCode(): Int {
                var result = previewUrl.hashCode()
                result = 31 * result + videoType.hashCode()
                result = 31 * result + url.hashCode()
                result = 31 * result + (if (isPrimary) 1 else 0)
                result = 31 * result + title.hashCode()
                result = 31 * result + hlsUrl.hashCode()
                result = 31 * result + status.hashCode()
                result = 31 * result + errorMessage.hashCode()
                return result
            }

            override fun toString(): String {
                return "VIDEO_COVER(previewUrl=$previewUrl, videoType=$videoType, url=$url, isPrimary=$isPrimary, " +
                    "title=$title, hlsUrl=$hlsUrl, status=$status, errorMessage=$errorMessage)"
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Must keep the sequence read by the CREATOR above. Reordering either side shifts
             * every later read; for example, url would be read as the videoType name and valueOf
             * would throw.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(this.previewUrl)
                out.writeString(this.videoType.name)
                out.writeString(this.url)
                out.writeInt(if (this.isPrimary) 1 else 0)
                out.writeString(this.title)
                out.writeString(this.hlsUrl)
                out.writeString(this.status.name)
                out.writeString(this.errorMessage)
            }
        }
    }
}

/*
 * Defines the annotation atom: a text body with an optional colour, a required image string and an
 * optional nested control atom, registered with the base atom under the annotation type. Equality
 * and hashing cover all seven constructor values, so two annotations with the same content compare
 * equal. To pass between Android components, it flattens itself into a Parcel, and the CREATOR
 * companion rebuilds it by reading the same values back in the same order. On that trip the text
 * travels as HTML, so its spans come back as whatever fromHtml rebuilds. JSON goes through the
 * Moshi adapter generated for this class.
 */
package ru.renlero.app.android.atoms.data.deprecated

import android.os.Parcel
import android.os.Parcelable
import androidx.core.text.HtmlCompat
import com.squareup.moshi.JsonClass
import io.sentry.ViewTextHelpers
import java.util.LinkedHashMap
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.AtomTypeImpl
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO
import ru.renlero.app.android.atoms.utils.SpanComparableString

@JsonClass(generateAdapter = true)
class Annotation(
        val text: SpanComparableString,
        val textColor: String? = null,
        val image: String,
        val control: AtomDTO?,
        override val testInfo: TestInfo? = null,
        val context: String? = null,
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null,
) : AtomDTO(AtomTypeImpl.ANNOTATION, context, trackingInfo, testInfo), Parcelable {

    /**
     * Compares every constructor value, including the nested control atom and the tracking map, so
     * it agrees with hashCode field for field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Annotation) return false
        if (text != other.text) return false
        if (textColor != other.textColor) return false
        if (image != other.image) return false
        if (control != other.control) return false
        if (testInfo != other.testInfo) return false
        if (context != other.context) return false
        return trackingInfo == other.trackingInfo
    }

    /**
     * Folds the same seven fields as equals with the 31 multiplier, and a null field adds 0. For
     * example, with only text and image set, the result is (961*h(text)+h(image))*31^4, wrapping
     * on Int overflow.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + (control?.hashCode() ?: 0)
        result = 31 * result + (testInfo?.hashCode() ?: 0)
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (trackingInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Annotation(text=$text, textColor=$textColor, image=$image, control=$control, testInfo=$testInfo, context=$context, trackingInfo=$trackingInfo)"
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here is a contract with createFromParcel, which reads the fields back
     * positionally. Reordering one side shifts every value that follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // text is stored as HTML and read back with fromHtml
            writeInt(1)
            writeString(HtmlCompat.toHtml(text, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE))
            writeString(textColor)
            writeString(image)
            // A null control or testInfo is written as a null parcelable, which readParcelable
            // returns as null.
            writeParcelable(control, flags)
            writeParcelable(testInfo, flags)
            writeString(context)
            // Map encoding: 0 for null, otherwise 1, then the entry count, then key and value
            // pairs in the map's iteration order.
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

    companion object CREATOR : Parcelable.Creator<Annotation> {
        override fun createFromParcel(parcel: Parcel): Annotation {
            // Reads the flag written before the HTML. A 0 yields null text, which text!! in the
            // constructor call then rejects by throwing.
            val text = if (parcel.readInt() == 0) {
                null
            } else {
                val html = parcel.readString() ?: throw IllegalArgumentException("Required value was null.")
                // Parses the HTML in legacy mode and passes the spans through
                // ViewTextHelpers.trimmedSpanString before using them as the text.
                ViewTextHelpers.trimmedSpanString(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
            }
            val textColor = parcel.readString()
            val image = parcel.readString()
            val control = parcel.readParcelable<AtomDTO>(Annotation::class.java.classLoader)
            val testInfo = parcel.readParcelable<TestInfo>(Annotation::class.java.classLoader)
            val context = parcel.readString()
            val trackingInfo: Map<String, TrackingInfoDTO>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The LinkedHashMap is presized to the stored count and keeps entries in the order
                // they were written. The keys came from a map, so none repeat.
                val entries = LinkedHashMap<String?, TrackingInfoDTO?>(size)
                repeat(size) {
                    entries[parcel.readString()] =
                            parcel.readParcelable<TrackingInfoDTO>(Annotation::class.java.classLoader)
                }
                @Suppress("UNCHECKED_CAST")
                entries as Map<String, TrackingInfoDTO>
            }
            // The image!! throws if the parcel held a null image string, because the constructor
            // requires a non-null image.
            return Annotation(
                    text!!,
                    textColor,
                    image!!,
                    control,
                    testInfo,
                    context,
                    trackingInfo
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Annotation>(size)
    }
}

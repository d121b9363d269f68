/*
 * A timer badge atom: an expiration time, optional text and background colors and an optional
 * action, typed as TIMER_BADGE in its AtomDTO base. Moshi builds and writes it through a generated
 * adapter. Android passes it between components as a Parcelable, with the Creator rebuilding what
 * writeToParcel wrote.
 */
package ru.renlero.android.messenger.framework.data.modules.atoms.timerbadge

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import ru.renlero.android.messenger.framework.data.modules.atoms.MessengerAtomTypeImpl
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.AtomDTO

@JsonClass(generateAdapter = true)
data class TimerBadge(
    val expirationDate: DateTime,
    val textColor: String?,
    val backgroundColor: String?,
    val action: AtomActionDTO?
) : AtomDTO(MessengerAtomTypeImpl.TIMER_BADGE, null) {

    companion object {
        /**
         * Android finds a Parcelable's creator through a static CREATOR field, so JvmField exposes
         * it as a plain Java field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TimerBadge> = Creator()
    }

    class Creator : Parcelable.Creator<TimerBadge> {
        /**
         * Reads fields in the exact order writeToParcel writes them; if the two orders drift
         * apart, values land in the wrong fields or the cast fails.
         */
        override fun createFromParcel(parcel: Parcel): TimerBadge = TimerBadge(
            parcel.readSerializable() as DateTime,
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<AtomActionDTO>(TimerBadge::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<TimerBadge?> = arrayOfNulls(size)
    }

    /**
     * The order here (date, text color, background color, action) is the wire format that
     * createFromParcel depends on.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(expirationDate)
        out.writeString(textColor)
        out.writeString(backgroundColor)
        out.writeParcelable(action, flags)
    }

    override fun describeContents(): Int = 0
}

/*
 * Holds a start and end date as a Parcelable value with hand-written value equality, so a range
 * can travel through Android parcels. The constructor accepts any two dates, in either order.
 */
package ru.renlero.seller.common.calendar.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

 class CalendarSelection(
    val start: LocalDate,
    val end: LocalDate) : Parcelable{
    /**
     * Compares both dates, the same fields hashCode uses, so two equal selections also hash alike,
     * which hash-based collections rely on.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarSelection) return false

        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString(): String {
        return "CalendarSelection(start=$start, end=$end)"
    }

    override fun describeContents(): Int = 0

    /**
     * Writes start and then end, which is the order createFromParcel reads them back; swapping
     * either side would exchange the dates.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(start)
        out.writeSerializable(end)
    }

    companion object CREATOR : Parcelable.Creator<CalendarSelection> {
        override fun createFromParcel(parcel: Parcel): CalendarSelection {
            // Each cast assumes that writeToParcel stored a LocalDate in that slot.
            return CalendarSelection(
                start = parcel.readSerializable() as LocalDate,
                end = parcel.readSerializable() as LocalDate,
            )
        }

        override fun newArray(size: Int): Array<CalendarSelection?> {
            // Returns an array of nulls that the platform fills with restored elements.
            return arrayOfNulls(size)
        }
    }
}

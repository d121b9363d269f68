/*
 * Taxation systems the dialog can offer, each tied to a string resource used as its label, and
 * parcelled by constant name rather than by ordinal.
 */
package ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import ru.renlero.seller_app.R

enum class TaxationSystem(private val displayName: Int) : Parcelable {
    NALOG_SYS_USN(R.string.registration_taxation_system_usn),
    NALOG_SYS_OSNO(R.string.registration_taxation_system_osno),
    NALOG_SYS_NPD(R.string.registration_taxation_system_npd);

    @StringRes
    fun getDisplayName(): Int {
        return displayName
    }

    override fun describeContents() = 0
    /**
     * Only the name is written, so reordering constants keeps parcels readable, but renaming one
     * makes valueOf in createFromParcel throw.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TaxationSystem> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TaxationSystem>(size)
    }
}

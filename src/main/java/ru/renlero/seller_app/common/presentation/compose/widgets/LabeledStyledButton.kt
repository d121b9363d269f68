/*
 * Carries a string resource id and a StyledButtonStyle through a Parcel with hand-written code.
 * writeToParcel writes the label int, then lets the style write itself; the creator reads them
 * back in the same order, using the creator that Parcelize generates for the style.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.parcelableCreator

data class LabeledStyledButton(
    @StringRes
    val label: Int,
    val style: StyledButtonStyle
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Must keep the same order as createFromParcel, or the label and style are read from the wrong
     * bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(label)
        style.writeToParcel(out, flags)
    }

    class LabeledStyledButtonCreator : Parcelable.Creator<LabeledStyledButton> {
        override fun createFromParcel(parcel: Parcel) = LabeledStyledButton(
            label = parcel.readInt(),
            style = parcelableCreator<StyledButtonStyle>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<LabeledStyledButton?> = arrayOfNulls(size)

    }

    companion object {
        /**
         * Android's Parcel lookup needs CREATOR as a static field, which JvmField provides.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LabeledStyledButton> = LabeledStyledButtonCreator()
    }
}

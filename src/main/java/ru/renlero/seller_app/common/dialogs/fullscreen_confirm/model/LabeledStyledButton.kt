/*
 * Holds a button's label string resource and its style, and parcels them as an int followed by the
 * style. The style is written with writeParcelable, which also records the class so that the style
 * can be recreated on read.
 */
package ru.renlero.seller_app.common.dialogs.fullscreen_confirm.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import ru.renlero.seller_app.core.ui.compose.widget.common.StyledButtonStyle

/**
 * Модель данных о кнопке в [FullscreenConfirmData].
 *
 * @property style - Стиль кнопки
 */
data class LabeledStyledButton(
    @StringRes val label: Int,
    val style: StyledButtonStyle,
) : Parcelable {

    /**
     * readParcelable looks up the recorded style class with this class's loader. The !! throws if
     * a null style comes back, which the non-null style property cannot produce on write.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(LabeledStyledButton::class.java.classLoader)!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(label)
        parcel.writeParcelable(style, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LabeledStyledButton> {
        override fun createFromParcel(parcel: Parcel): LabeledStyledButton {
            return LabeledStyledButton(parcel)
        }

        override fun newArray(size: Int): Array<LabeledStyledButton?> {
            return arrayOfNulls(size)
        }
    }
}

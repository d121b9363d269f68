/*
 * Describes a confirmation dialog's content: title and description string resources, two buttons,
 * an image resource, button layout direction, and fullscreen and error flags. It also lets that
 * content travel through a Parcel, for example inside a Bundle. Writing and reading must follow
 * the same field order: title, description, confirm button, cancel button, image, orientation
 * name, then the two flags stored as ints. Each Button writes its LabeledStyledButton first and
 * then its nullable key, so nested objects are read back in place through their CREATORs rather
 * than through a class-name lookup.
 */
package ru.renlero.seller_app.common.dialogs.fullscreen_confirm.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.gestures.Orientation
import ru.renlero.seller_app.R

/** Модель данных о диалоге "Подтвержение на полный экран". */
data class FullscreenConfirmData(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val confirmButton: Button,
    val cancelButton: Button,
    @DrawableRes val image: Int,
    val buttonOrientation: Orientation,
    /**
     * Определяет, будет ли диалог отображаться в полноэкранном режиме.
     */
    val isFullscreen: Boolean,
    /** Признак ошибки. */
    val isError: Boolean,
) : Parcelable {

    /**
     * Shortcut that fills in fixed title, description and image, so the caller supplies only the
     * buttons and their layout; the result is always fullscreen and never an error.
     */
    constructor(
        confirmButton: Button,
        cancelButton: Button,
        buttonOrientation: Orientation,
    ) : this(
        title = R.string.dialogs_disabled_notifications_title,
        description = R.string.dialogs_disabled_notifications_description_redesign,
        confirmButton = confirmButton,
        cancelButton = cancelButton,
        image = 2131232708,
        buttonOrientation = buttonOrientation,
        isFullscreen = true,
        isError = false,
    )

    /**
     * customKey may be null; writeString and readString carry the null through unchanged.
     */
    data class Button(
        val view: LabeledStyledButton,
        /** Пользовательский ключ кнопки. */
        val customKey: String?,
    ) : Parcelable {

        // Reads in the same order that writeToParcel writes: the button view first, then the key.
        constructor(parcel: Parcel) : this(
            LabeledStyledButton.CREATOR.createFromParcel(parcel),
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            view.writeToParcel(parcel, flags)
            parcel.writeString(customKey)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Button> {
            override fun createFromParcel(parcel: Parcel): Button {
                return Button(parcel)
            }

            override fun newArray(size: Int): Array<Button?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Must mirror writeToParcel field by field, because a change of order on either side shifts
     * every later read. The !! throws if no orientation string was written, and valueOf throws for
     * a name that is not an Orientation constant.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readInt(),
        description = parcel.readInt(),
        confirmButton = Button.CREATOR.createFromParcel(parcel),
        cancelButton = Button.CREATOR.createFromParcel(parcel),
        image = parcel.readInt(),
        buttonOrientation = Orientation.valueOf(parcel.readString()!!),
        isFullscreen = parcel.readInt() != 0,
        isError = parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(description)
        confirmButton.writeToParcel(parcel, flags)
        cancelButton.writeToParcel(parcel, flags)
        parcel.writeInt(image)
        // Orientation is stored by its enum name rather than its ordinal, so reading depends on
        // the constant names staying the same.
        parcel.writeString(buttonOrientation.name)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isFullscreen) 1 else 0)
        parcel.writeInt(if (isError) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FullscreenConfirmData> {
        override fun createFromParcel(parcel: Parcel): FullscreenConfirmData {
            return FullscreenConfirmData(parcel)
        }

        override fun newArray(size: Int): Array<FullscreenConfirmData?> {
            return arrayOfNulls(size)
        }
    }
}

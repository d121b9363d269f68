package ru.renlero.app.android.valvarel.glide.transformations

/** A transformation the image SDK applies to a loaded picture before it is shown. */
sealed class ImageTransformation {

    /** Scales the picture to fill the view and crops what is over. */
    object CenterCrop : ImageTransformation()

    /** Crops the picture to a circle. */
    object CircleCrop : ImageTransformation()

    companion object {
        /** The transformation images get when the caller names none. */
        @JvmField
        val Default: ImageTransformation = CenterCrop
    }
}

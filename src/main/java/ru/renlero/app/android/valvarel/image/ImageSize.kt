package ru.renlero.app.android.valvarel.image

/** The size, in pixels, an image is requested in. */
data class ImageSize(val width: Int, val height: Int)

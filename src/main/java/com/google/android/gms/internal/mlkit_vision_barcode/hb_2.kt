package com.google.android.gms.internal.mlkit_vision_barcode

/**
 * The app's merged collection helper its files call as `hb_2.Q1(...)`: a read-only list of the
 * elements given, in their order (the elements one by one, or an array of them).
 */
object hb_2 {
    @JvmStatic
    fun <T> Q1(vararg elements: T): List<T> = elements.asList()

    @JvmStatic
    @JvmName("Q1Array")
    fun <T> Q1(elements: Array<out T>): List<T> = elements.asList()
}

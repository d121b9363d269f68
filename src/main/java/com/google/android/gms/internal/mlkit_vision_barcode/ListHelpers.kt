package com.google.android.gms.internal.mlkit_vision_barcode

/** A read-only list view of an array's elements, in their order. */
object ListHelpers {
    @JvmStatic
    fun <T> asList(elements: Array<out T>): List<T> = elements.asList()
}

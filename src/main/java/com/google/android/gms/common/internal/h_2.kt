package com.google.android.gms.common.internal

/**
 * The argument checks the barcode detector calls as `h_2.a(...)`/`h_2.b(...)`: each throws
 * [IllegalArgumentException] when its condition is false (with [message] when one is given).
 */
object h_2 {
    @JvmStatic
    fun a(condition: Boolean) {
        require(condition)
    }

    @JvmStatic
    fun b(condition: Boolean, message: Any) {
        require(condition) { message.toString() }
    }
}

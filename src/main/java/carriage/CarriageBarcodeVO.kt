/*
 * Pairs a barcode image with the barcode text, with equality, hashing and text built over both
 * fields.
 */
package carriage

import android.graphics.Bitmap

class CarriageBarcodeVO(
    val bitmap: Bitmap,
    val barcode: String,
) {
    /**
     * Equal only when both the text and the Bitmap compare equal through their own equals; the
     * text is checked first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarriageBarcodeVO) return false
        if (barcode != other.barcode) return false
        if (bitmap != other.bitmap) return false
        return true
    }

    override fun hashCode(): Int {
        var h: Int = barcode.hashCode()
        h = 31 * h + bitmap.hashCode()
        return h
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("CarriageBarcodeVO(")
        sb.append("barcode=", barcode)
        sb.append(", bitmap=", bitmap)
        sb.append(')')
        return sb.toString()
    }
}

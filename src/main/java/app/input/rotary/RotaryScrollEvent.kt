/*
 * Immutable record of one rotary scroll step: the vertical and horizontal pixel deltas plus the
 * uptime in milliseconds. equals, hashCode and toString all cover the same three fields, so two
 * steps with equal deltas but different uptimes are distinct.
 */
package app.input.rotary

/**
 *  Событие прокрутки поворотного устройства ввода.
 */
class RotaryScrollEvent(verticalScrollPixels: Float, horizontalScrollPixels: Float, uptimeMillis: Long) {
    val verticalScrollPixels = verticalScrollPixels

    val horizontalScrollPixels = horizontalScrollPixels

    val uptimeMillis = uptimeMillis

    override fun equals(other: Any?): Boolean =
        other is RotaryScrollEvent &&
                other.verticalScrollPixels == verticalScrollPixels &&
                other.horizontalScrollPixels == horizontalScrollPixels &&
                other.uptimeMillis == uptimeMillis

    /**
     * Combines the three field hashes with the usual 31 multiplier, in the order equals compares
     * them.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        return result
    }

    override fun toString(): String = "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels," +
            "horizontalScrollPixels=$horizontalScrollPixels," +
            "uptimeMillis=${uptimeMillis})"
}

/*
 * Holds only MARKER, a zero exposed as a static Java field.
 */
package app.di.factories

interface StartupMarkerM {

    companion object {
        @JvmField
        val MARKER: Int = 0
    }
}

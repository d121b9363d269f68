/*
 * Carries just MARKER, zero, a static field for Java callers.
 */
package app.di.factories

interface StartupMarkerF {

    companion object {
        @JvmField
        val MARKER: Int = 0
    }
}

/*
 * Carries just MARKER, zero, a static field for Java callers.
 */
package app.di.factories

interface StartupMarkerY {

    companion object {
        @JvmField
        val MARKER: Int = 0
    }
}

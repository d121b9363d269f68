/*
 * An interface without members whose companion holds one constant, BEGIN, equal to zero.
 */
package app.di.factories

interface AnalyticsStartupMarker {

    companion object {
        @JvmField
        val BEGIN: Int = 0
    }
}

/*
 * A single check for a live connection, usable as a lambda.
 */
package auth.state

fun interface ConnectivityCheck {
    fun isConnected(): Boolean
}

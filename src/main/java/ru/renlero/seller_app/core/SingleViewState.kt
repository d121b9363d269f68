/*
 * Holds the reason set when the periodic company check fails, and null otherwise.
 */
package ru.renlero.seller_app.core

import unsupported.UnsupportedReasonType

data class SingleViewState(
    val showUnsupportedReasonAlert: UnsupportedReasonType? = null
)

/*
 * Start actions for the messenger: either a plain start or one that carries a saved Bundle, which
 * may be null.
 */
package ru.renlero.seller.messenger.presentation.viewmodel

import android.os.Bundle

sealed interface MessengerInitAction {
    object Default : MessengerInitAction
    data class SavedInstanceState(val savedInstanceState: Bundle?) : MessengerInitAction
}

/*
 * Messenger view state: an optional saved Bundle plus the id and launch type of the current
 * screen, all null by default.
 */
package ru.renlero.seller.messenger.presentation.viewmodel

import android.os.Bundle
import java.util.UUID
import ru.renlero.android.messenger.framework.presentation.messenger.LaunchType

data class MessengerViewState(
    val savedInstanceState: Bundle? = null,
    val currentScreenId: UUID? = null,
    val currentScreen: LaunchType? = null,
)

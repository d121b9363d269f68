/*
 * Actions the photo screen sends to its view model: one hands over the navigation arguments, the
 * other closes the screen.
 */
package ru.renlero.seller.returns.detail.dalreMex.photoScreen.presentation

import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import app.navigation.screens.IxteRixScreen

sealed class IxteRixAction {

    data class OnArgsTaken(val args: ScreenArgs<IxteRixScreen>) : IxteRixAction()

    /**
     * Закрытие экнрана
     */
    object Close : IxteRixAction()
}

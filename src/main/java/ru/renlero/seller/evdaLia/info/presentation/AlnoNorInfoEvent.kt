/*
 * Defines the closed set of inputs the info screen's view model can receive: the screen arguments,
 * a newly chosen launch date, and argument-free user actions such as retry, save, edit, close and
 * back.
 */
package ru.renlero.seller.evdaLia.info.presentation

import java.time.LocalDate
import ru.renlero.seller.evdaLia.core.navigation.AlnoNorInfoScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

sealed class AlnoNorInfoEvent {

    /**
     * Carries the navigation arguments the screen was opened with.
     */
    data class OnArgumentsTaken(val arguments: ScreenArgs<AlnoNorInfoScreen>) : AlnoNorInfoEvent()

    object RetryClickedEvent : AlnoNorInfoEvent()

    object DismissSnackbarEvent : AlnoNorInfoEvent()

    object BackClickedEvent : AlnoNorInfoEvent()

    /**
     * The chosen date is a LocalDate, so it has no time of day or time zone.
     */
    data class OnNewLaunchDateSelected(val date: LocalDate) : AlnoNorInfoEvent()

    object ReloadClickedEvent : AlnoNorInfoEvent()

    object CloseClickedEvent : AlnoNorInfoEvent()

    object SaveClickedEvent : AlnoNorInfoEvent()

    object SkuAddModeClickedEvent : AlnoNorInfoEvent()

    object EditClickedEvent : AlnoNorInfoEvent()
}

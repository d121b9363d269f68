package ru.renlero.seller_app.dashboards.presentation.dashboards

import androidx.lifecycle.v_2
import ru.renlero.seller_app.core.base.SignalEvent

class OnboardingShownObserver<T>(
    private val model: DashboardsViewModel,
) : v_2<T> {

    /**
     * The view model is told only on the first delivery of each signal.
     */
    override fun a(value: T) {
        (value as SignalEvent).getContentIfNotHandled()?.let {
            model.onOnboardingShown()
        }
    }
}

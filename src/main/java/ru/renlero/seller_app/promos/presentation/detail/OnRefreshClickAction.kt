/*
 * Wraps an event callback as a no-argument action that sends Refresh.
 */
package ru.renlero.seller_app.promos.presentation.detail

internal class OnRefreshClickAction(private val onEvent: (PromoDetailEvent) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onEvent(PromoDetailEvent.Refresh)
    }
}

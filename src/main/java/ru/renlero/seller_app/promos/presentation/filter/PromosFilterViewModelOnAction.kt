package ru.renlero.seller_app.promos.presentation.filter

// Notifies listeners that the selected promo filter has changed.
internal class PromosFilterViewModelOnAction(
    private val viewModel: PromosFilterViewModel,
) : () -> Unit {
    /**
     * Receivers must match this signal key exactly.
     */
    override fun invoke() {
        viewModel.sendSignal("signal_filter_changed")
    }
}

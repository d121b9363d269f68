/*
 * Function object that, when invoked, calls showError on the binding's fbsContainer.
 */
package ru.renlero.seller_app.dashboards.presentation.dashboards

import databinding.FbsWarehouseBinding

internal class ShowErrorAction(
    private val binding: FbsWarehouseBinding,
) : (() -> Unit) {
    override fun invoke() {
        binding.fbsContainer.showError()
    }
}

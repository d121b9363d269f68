/*
 * Function object that, when invoked, calls showContent on the binding's fbsContainer.
 */
package ru.renlero.seller_app.dashboards.presentation.dashboards

import databinding.FbsWarehouseBinding

internal class ShowContentAction(
    private val binding: FbsWarehouseBinding,
) : (() -> Unit) {
    override fun invoke() {
        binding.fbsContainer.showContent()
    }
}

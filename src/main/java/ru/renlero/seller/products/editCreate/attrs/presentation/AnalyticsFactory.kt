/*
 * Supplies a new AttrsCreateRequest with default arguments on each call.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import app.attrs.AttrsCreateRequest

internal object AnalyticsFactory : () -> AttrsCreateRequest {

    override fun invoke() = AttrsCreateRequest()
}

/*
 * A positive in-app review result sets a SignalNavResult on newRequestsCount; a negative one does
 * nothing.
 */
package ru.renlero.seller_app.core

import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult

internal fun SingleViewModel.onInAppReviewResult(result: Boolean) {
    if (result) newRequestsCount.setValue(SignalNavResult())
}

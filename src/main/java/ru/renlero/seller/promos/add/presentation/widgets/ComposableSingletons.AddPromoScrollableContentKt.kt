/*
 * Provides one shared composable lambda that lays out AddPromoScrollableContent from fixed inputs
 * built inside its body.
 */
package ru.renlero.seller.promos.add.presentation.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller.promos.add.presentation.model.PromoCandidatesParameters
import ru.renlero.seller.promos.common.data.model.request.ActionType

val scrollableContent: ComposableLambda = composableLambdaInstance(-1435731609, false) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val state = AppUtils.k1()
        val contentPadding = AppUtils.paddingValues(0.0f, 0.0f, 3)
        // A new PromoCandidatesParameters (12, empty string, ActionType.DISCOUNT, false) is built
        // on every run of the body, and the callback does nothing.
        AddPromoScrollableContent(state, PromoCandidatesParameters(12, "", ActionType.DISCOUNT, false), contentPadding, {}, composer, 3464)
    }
}

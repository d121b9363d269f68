/*
 * Caches one composable lambda that renders a single PromoCandidateItem from AppUtils.l1(),
 * literal PromoCandidatesParameters, AppUtils.k1(), two false flags and an empty lambda.
 */
package ru.renlero.seller.promos.add.presentation.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller.promos.add.presentation.model.PromoCandidatesParameters
import ru.renlero.seller.promos.common.data.model.request.ActionType

val promoCandidateItemContent: ComposableLambda = composableLambdaInstance(-1824135187, false) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
        // The body is passed over only when the masked change bits equal 2 and the composer
        // reports skipping.
        composer.skipToGroupEnd()
    } else {
        PromoCandidateItem(AppUtils.l1(), PromoCandidatesParameters(12, "", ActionType.DISCOUNT, false), AppUtils.k1(), false, false, {}, composer, 224768)
    }
}

/*
 * Holds one top-level composable lambda that, unless Compose can skip it, renders
 * AddPromoListScreenTopBar with the value from AppUtils.k1() and an empty lambda.
 */
package ru.renlero.seller.promos.add.presentation.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

val topBarContent: ComposableLambda = composableLambdaInstance(304565519, false) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        AddPromoListScreenTopBar(AppUtils.k1(), {}, composer, 56)
    }
}

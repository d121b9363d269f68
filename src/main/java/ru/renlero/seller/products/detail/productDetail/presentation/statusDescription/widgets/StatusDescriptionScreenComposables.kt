/*
 * Holds one shared wrapper for each of the seven lambda objects, three lazy-item spacers and four
 * status-screen renderings. Each wrapper is built once, when this object is first accessed, so
 * every caller reuses the same instance.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.widgets

import androidx.compose.runtime.internal.composableLambdaInstance

internal object StatusDescriptionScreenComposables {

    /**
     * The leading integer is the runtime's group key for the wrapped lambda; all seven keys here
     * differ.
     */
    val firstItemContent = composableLambdaInstance(
        -1536196527,
        tracked = false,
        FirstItemContent,
    )

    val secondItemContent = composableLambdaInstance(
        -647083088,
        tracked = false,
        SecondItemContent,
    )

    val thirdItemContent = composableLambdaInstance(
        1146353018,
        tracked = false,
        ThirdItemContent,
    )

    val firstStatusContent = composableLambdaInstance(
        584463917,
        tracked = false,
        FirstStatusContent,
    )

    val secondStatusContent = composableLambdaInstance(
        1865130327,
        tracked = false,
        SecondStatusContent,
    )

    val thirdStatusContent = composableLambdaInstance(
        191472472,
        tracked = false,
        ThirdStatusContent,
    )

    val fourthStatusContent = composableLambdaInstance(
        2138897886,
        tracked = false,
        FourthStatusContent,
    )
}

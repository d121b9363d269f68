/*
 * Gathers the spacer, icon and preview lambdas from the sibling files into fields of one object,
 * so callers reuse those same lambda instances.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

internal object ComposableSingletonsReturnDetailScreenKt {
    /**
     * The small and second small spacers are separate lambdas with equal size 8 gaps.
     */
    val smallSpacerItemLambda = smallSpacerItem

    val secondSmallSpacerItemLambda = secondSmallSpacerItem

    val largeSpacerItemLambda = largeSpacerItem

    val infoIconLambda = infoIcon

    val contentPreviewLambda = contentPreview

    val loadingPreviewLambda = loadingPreview

    val errorPreviewLambda = errorPreview

    val noInternetPreviewLambda = noInternetPreview
}

/*
 * Re-exports the shimmer content and preview lambdas from their singleton objects as top-level
 * values.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation.widget

val shimmerContentLambda = ComposableSingletonsRequisitesFirstStepShimmerKt1.content

val shimmerPreviewLambda = ComposableSingletonsRequisitesFirstStepShimmerKt2.content

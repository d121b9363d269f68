/*
 * Renders the screen with only the sample brands passed in, so the other state fields keep their
 * defaults; actions are ignored.
 */
package ru.renlero.seller.evdaLia.brandsSelection.presentation

import androidx.compose.runtime.Composable

@Composable
private fun BrandsScreenPreviewLambda() = AlnoNorBrandsScreen(
	state = AlnoNorBrandsViewState(
		brands = AlnoNorBrandsSamples.sampleBrands,
	), onAction = {},
)

/*
 * Renders the brand selection screen with the full sample state and ignores every action.
 */
package ru.renlero.seller.evdaLia.brandsSelection.presentation

import androidx.compose.runtime.Composable

@Composable
private fun BrandsScreenLambda() = AlnoNorBrandsScreen(state = AlnoNorBrandsSamples.sampleState, onAction = {})

/*
 * Holds a ready-made composable lambda that shows PromoProductImage with one fixed image address.
 */
package ru.renlero.seller_app.core.ui.compose.widget.promos

import androidx.compose.runtime.Composable

internal val promoProductImageLambda: @Composable () -> Unit = {
    PromoProductImage(imageUrl = "https://images.example/multimedia/c62/1026101468.jpg")
}

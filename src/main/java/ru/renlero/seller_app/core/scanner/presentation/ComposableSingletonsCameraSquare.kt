/*
 * Holds a composable lambda that renders CameraSquare using only its default arguments.
 */
package ru.renlero.seller_app.core.scanner.presentation

import androidx.compose.runtime.Composable

@Suppress("all")
val cameraSquareContent = @Composable {
	CameraSquare()
}

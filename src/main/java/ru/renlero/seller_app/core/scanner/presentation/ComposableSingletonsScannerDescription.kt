/*
 * Holds a composable lambda that renders ScannerDescription with one long, fixed Russian sample
 * title.
 */
package ru.renlero.seller_app.core.scanner.presentation

import androidx.compose.runtime.Composable

@Suppress("all")
val scannerDescriptionContent = @Composable {
	ScannerDescription("Мяч гимнастический массажный Starfit SU-202-100 название в две строки")
}

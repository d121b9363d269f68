/*
 * Holds three sample HintEditText setups with no-op change handlers: filled text, filled text with
 * an error message, and empty text.
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable

val sampleTextLambda: @Composable () -> Unit = {
	HintEditText(
		text = "Sample Text",
		hint = "Hint",
		onTextChange = { },
	)
}

val errorLambda: @Composable () -> Unit = {
	HintEditText(
		text = "Sample Text",
		hint = "Hint",
		errorText = "Error",
		onTextChange = { },
	)
}

val emptyTextLambda: @Composable () -> Unit = {
	HintEditText(
		text = "",
		hint = "Hint",
		onTextChange = { },
	)
}

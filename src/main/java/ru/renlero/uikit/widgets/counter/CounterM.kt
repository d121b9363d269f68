/*
 * Draws a numeric counter as a single-line text field, with a minus button on the left and a plus
 * button on the right. Every shown value comes from the CounterState passed in. Edits and button
 * presses only go out through the callbacks, so the shown number changes only after the caller
 * builds a new state and recomposes. The preview keeps that state in remembered mutable state and
 * rebuilds it with withValue, increment and decrement.
 */
package ru.renlero.uikit.widgets.counter

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonSecondary

/**
 * The width cap is the text length times 9 dp plus 108 dp, so "10" gives 2 * 9 + 108 = 126 dp. A
 * null testTag becomes an empty tag.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
@Suppress("LongMethod")
fun CounterM(
	modifier: Modifier = Modifier,
	counterState: CounterState,
	onInputChanged: (String) -> Unit,
	onPlusClicked: () -> Unit,
	onMinusClicked: () -> Unit,
	testTag: String? = null,
) {
	// Remembered so one source survives recomposition. The same source goes to both the field and
	// its decoration box, so the decoration follows the field's focus and press state.
	val interactionSource = remember { MutableInteractionSource() }

	BasicTextField(
		value = counterState.valueText,
		onValueChange = onInputChanged,
		modifier = modifier
			// The field grows with the number of digits shown
			.sizeIn(
				maxWidth = (counterState.valueText.length * 9 + 108).dp,
			)
			.testTag(testTag.orEmpty()),
		enabled = true,
		readOnly = false,
		keyboardOptions = KeyboardOptions(
			keyboardType = KeyboardType.Decimal,
		),
		singleLine = true,
		interactionSource = interactionSource,
		decorationBox = { innerTextField: @Composable () -> Unit ->
			TextFieldDefaults.TextFieldDecorationBox(
				value = counterState.valueText,
				innerTextField = innerTextField,
				enabled = true,
				singleLine = true,
				visualTransformation = VisualTransformation.None,
				interactionSource = interactionSource,
				isError = false,
				leadingIcon = @Composable {
					// Enabled only by the state's flags, so this composable checks no limits
					// itself.
					AppButtonSecondary(
						enabled = counterState.isMinusEnabled,
						iconRes = R.drawable.ic_s_minus,
						onClick = onMinusClicked,
					)
				},
				trailingIcon = @Composable {
					AppButtonSecondary(
						enabled = counterState.isPlusEnabled,
						iconRes = R.drawable.ic_s_plus,
						onClick = onPlusClicked,
					)
				},
				colors = TextFieldDefaults.textFieldColors(
					backgroundColor = OzonTheme.colors.ozBgSecondary,
					textColor = OzonTheme.colors.ozTextPrimary,
					cursorColor = OzonTheme.colors.ozAccentPrimary,
				),
				contentPadding = PaddingValues(start = 19.dp),
			)
		},
	)
}

@Preview
@Composable
fun CounterMPreview() {
	OzonTheme {
		// Starts at 10 with bounds 1 to 10. Remember keeps the state across recompositions of the
		// preview.
		val state = remember {
			mutableStateOf(
				CounterState(minValue = 1, maxValue = 10).withValue(10),
			)
		}
		Box {
			// Text that does not parse as an Int, including empty text, is passed to withValue as
			// 0.
			CounterM(
				modifier = Modifier.background(Color.White),
				counterState = state.value,
				onInputChanged = {
					state.value = state.value.withValue(it.toIntOrNull() ?: 0)
				},
				onPlusClicked = {
					state.value = state.value.increment()
				},
				onMinusClicked = {
					state.value = state.value.decrement()
				},
			)
		}
	}
}

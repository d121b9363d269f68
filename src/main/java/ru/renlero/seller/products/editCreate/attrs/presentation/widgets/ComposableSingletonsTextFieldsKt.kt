/*
 * Holds fixed renderings of the attribute inputs: TextBox, TextArea, IntegerTextBox, a row
 * wrapping the first of these and a dropdown of chips. Each passes 10 as its fourth argument, uses
 * padding of 16 dp at start, top and end (the dropdown uses 12 dp top and 48 dp end) and gets an
 * empty change handler.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.attrs.FieldValue
import ru.renlero.seller.products.editCreate.common.RowInfoWithInfoIcon

internal object ComposableSingletonsTextFieldsKt {
	val textFieldWithLabel: @Composable () -> Unit = {
		TextBox(
			Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
			"Куртка",
			"Название модели",
			10,
			showTitle = true
		) {}
	}

	/**
	 * Passes textFieldWithLabel by reference, so any change to that lambda also shows up in this
	 * row.
	 */
	val rowInfoField: @Composable () -> Unit = {
		RowInfoWithInfoIcon(onTooltipExpanded = {}, field = textFieldWithLabel)
	}

	val outlinedTextField: @Composable () -> Unit = {
		TextArea(
			Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
			"Куртка",
			"Название модели",
			10,
			showTitle = true
		) {}
	}

	/**
	 * The value "12" is passed as a String, not as a number.
	 */
	val numericTextField: @Composable () -> Unit = {
		IntegerTextBox(
			Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
			"12",
			"Название модели",
			10,
			showTitle = true
		) {}
	}

	val textFieldChipList: @Composable () -> Unit = {
		val chips = listOf("one", "two").map { FieldValue("", it, false) }
		DropDownBoxWithTooltip(
			Modifier.padding(start = 16.dp, top = 12.dp, end = 48.dp),
			chips,
			"hint",
			tooltip = "" to {}
		) {}
	}
}

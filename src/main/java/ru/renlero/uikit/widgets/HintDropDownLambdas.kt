/*
 * Defines a composable sample that stacks the simple and the full hint drop-down, with fixed text,
 * a down chevron and no-op click handlers.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val hintDropDownLambda: @Composable () -> Unit = {
	Column {
		HintDropDownSimple(
			modifier = Modifier,
			text = "text",
			hint = "hint",
			current = true,
			chevron = ChevronDown.instance,
			onClick = { }
		)
		
		// Top padding, rather than a spacer, gives the 16 dp gap below the first drop-down.
		HintDropDown(
			modifier = Modifier.padding(top = 16.dp),
			text = "text",
			hint = "hint",
			heading = null,
			isRequired = false,
			current = true,
			active = true,
			chevron = ChevronDown.instance,
			onClick = { }
		)
	}
}

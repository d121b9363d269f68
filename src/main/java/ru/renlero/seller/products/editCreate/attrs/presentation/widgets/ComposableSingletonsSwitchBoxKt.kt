/*
 * Draws SwitchBox twice, once checked and once unchecked; both get a tooltip pair whose action
 * does nothing and a no-op change handler.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSwitchBoxKt {
	val switchBoxChecked: @Composable () -> Unit = {
		SwitchBox(title = "SwitchBox", checked = true, tooltipHandler = "" to {}) {}
	}

	val switchBoxUnchecked: @Composable () -> Unit = {
		SwitchBox(title = "SwitchBox", checked = false, tooltipHandler = "" to {}) {}
	}
}

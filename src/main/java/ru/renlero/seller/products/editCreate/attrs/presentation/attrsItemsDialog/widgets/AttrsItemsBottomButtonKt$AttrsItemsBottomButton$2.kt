/*
 * Stores the modifier and click handler, so Compose can call AttrsItemsBottomButton again with the
 * same arguments when this scope restarts.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Recomposition restart block of AttrsItemsBottomButton
internal class AttrsItemsBottomButton2Lambda(
	private val modifier: Modifier,
	private val onClick: () -> Unit,
):
	(Composer, Int) -> Unit {
		/**
		 * The $changed flags are ignored, and the given composer is passed straight through.
		 */
		override fun invoke(p1: Composer, `$changed`: Int) {
			AttrsItemsBottomButton(modifier, onClick, p1)
		}
	}

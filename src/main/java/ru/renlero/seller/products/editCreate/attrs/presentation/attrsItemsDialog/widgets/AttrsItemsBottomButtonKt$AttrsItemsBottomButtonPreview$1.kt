/*
 * Restart block that redraws the AttrsItemsBottomButton preview inside OzonTheme, using a click
 * handler that does nothing.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.runtime.Composer
import ru.renlero.uikit.theme.OzonTheme

// Recomposition restart block of AttrsItemsBottomButtonPreview
internal class AttrsItemsBottomButtonPreview1:
	(Composer, Int) -> Unit {
		override fun invoke(p1: Composer, `$changed`: Int) {
			// Wrapping the button in OzonTheme gives it theme values to read, and $changed is
			// unused.
			OzonTheme {
				// Only onClick is passed, so the button uses its default modifier.
				AttrsItemsBottomButton(onClick = {})
			}
		}
	}

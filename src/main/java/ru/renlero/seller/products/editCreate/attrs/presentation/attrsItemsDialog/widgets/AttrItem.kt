/*
 * Draws one tappable attribute row for the attributes dialog. The row holds an optional hint, a
 * title with an optional subtitle, and a trailing selection button. The whole row is dimmed to
 * half opacity in the states covered by the alpha rule below.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.products.RadioGroupButton
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun AttrItem(
	title: String,
	enabled: Boolean,
	selected: Boolean,
	modifier: Modifier = Modifier,
	isMulti: Boolean,
	subtitle: String? = null,
	hideIfNOtEnabled: Boolean = false,
	hint: String? = null,
	forceShowHint: Boolean = false,
	onClick: () -> Unit,
) {
	// The clickable is applied before fillMaxWidth and padding, so taps anywhere in the padded row
	// reach onClick. The row is also kept at least 44dp tall.
	val clickableModifier = modifier.clickable { onClick() }.fillMaxWidth().heightIn(min = 44.dp)
	Row(
		modifier = clickableModifier.padding(horizontal = 16.dp, vertical = 8.dp)
			// Half-transparent when hidden, or when forced and not selected
			.alpha(if (!hideIfNOtEnabled && (!forceShowHint || selected)) 1f else 0.5f),
		verticalAlignment = Alignment.CenterVertically,
	) {
		// Multi-select rows always get the hint slot, even when hint is null, so AttrsHint
		// receives null there.
		if (hint != null || isMulti) {
			AttrsHint(hint = hint)
		}
		// SpaceBetween pushes the selection button to the far end of the opaque inner row.
		Row(
			modifier = Modifier.fillMaxWidth().background(OzonTheme.colors.bgPrimary),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically,
		) {
			// A weight of 1f gives the text all leftover width, so long titles cannot squeeze the
			// button.
			AttrsTextBlock(modifier = Modifier.weight(1f), title = title, subtitle = subtitle)
			// The selected flag drives checked, while enabled is passed on as the checkbox
			// argument.
			RadioGroupButton(
				modifier = Modifier.padding(start = 8.dp),
				checked = selected,
				checkbox = enabled,
			)
		}
	}
}

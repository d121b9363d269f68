/*
 * Holds ready-made composable lambdas for the attribute editing screen: two dark-gray icons, a
 * fullscreen loader and several screens drawn from fixed AttrsDefaults states. Every screen gets
 * an empty trailing lambda, so nothing it reports back is handled. Two entries draw the grouped
 * screen and then a padded Notification after it. Because each value is a property of a singleton
 * object, every reference reuses the same lambda instance.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsDefaults
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.FullscreenLoader
import ru.renlero.uikit.widgets.Notification

internal object ComposableSingletonsEditAttrsScreenKt {
	val mergeDisclaimerIcon: @Composable () -> Unit = {
		Icon(
			painterResource(R.drawable.ic_m_link),
			stringResource(R.string.product_characteristics_merge_disclaimer),
			tint = Color.DarkGray
		)
	}

	val toolbarActionIcon: @Composable () -> Unit = {
		Icon(
			painterResource(R.drawable.ic_m_circle_question),
			stringResource(R.string.product_detail_edit_toolbar_action),
			tint = Color.DarkGray
		)
	}

	/**
	 * The AnimatedVisibilityScope receiver means this can only be invoked where such a scope
	 * exists, for example as the content of AnimatedVisibility.
	 */
	val fullscreenLoader: @Composable AnimatedVisibilityScope.() -> Unit = {
		FullscreenLoader()
	}

	/**
	 * The three screen entries differ only in which AttrsDefaults state they pass: grouped, error
	 * or alternate.
	 */
	val editAttrsScreenFirst: @Composable () -> Unit = {
		EditAttrsScreen(AttrsDefaults.groupedState) {}
	}

	val editAttrsScreenSecond: @Composable () -> Unit = {
		EditAttrsScreen(AttrsDefaults.errorState) {}
	}

	val editAttrsScreenAlternate: @Composable () -> Unit = {
		EditAttrsScreen(AttrsDefaults.alternateState) {}
	}

	/**
	 * The screen and the Box are emitted one after the other into the caller's layout, so how they
	 * stack or overlap depends on that parent.
	 */
	val createErrorNotification: @Composable () -> Unit = {
		EditAttrsScreen(AttrsDefaults.groupedState) {}
		Box(Modifier.padding(horizontal = 8.dp, vertical = 8.dp)) {
			// The message is resolved inside the Box, so it follows the current configuration's
			// string resources.
			val message = stringResource(R.string.product_create_error_text)
			Notification(icon = R.drawable.ic_m_confirmed, iconColor = OzonTheme.colors.ozTextPrimaryNegative, message = message)
		}
	}

	/**
	 * Same layout as createErrorNotification, with a different string and the danger icon.
	 */
	val variableCharacteristicsNotification: @Composable () -> Unit = {
		EditAttrsScreen(AttrsDefaults.groupedState) {}
		Box(Modifier.padding(horizontal = 8.dp, vertical = 8.dp)) {
			val message = stringResource(R.string.product_characteristics_merge_variable_characteristics_description)
			Notification(icon = R.drawable.ic_m_danger, iconColor = OzonTheme.colors.ozTextPrimaryNegative, message = message)
		}
	}
}

package ru.renlero.uikit.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.renlero.uikit.theme.OzonTheme

/**
 * The Box centres the column as a block, and the column centres the indicator and the text against
 * each other.
 */
val fullscreenLoaderContent = @Composable { ->
	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(OzonTheme.colors.ozLevQuatMain),
		contentAlignment = Alignment.Center,
	) {
		Column(
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			LoadingIndicator(
				size = LoadingIndicatorSize.COMPACT_XXL,
			)
			// Fixed 16 dp gap between the indicator and the label.
			columnSpacerHeight(16.dp)
			Text(
				text = "Идет запуск приложения",
				style = OzonTheme.typography.body1.copy(
					color = OzonTheme.colors.ozTextPrimary,
				),
			)
		}
	}
}

/*
 * Provides two full-screen loading views built on the app theme. The first is a composable lambda
 * that shows a large loading indicator and a caption centred on the primary background. The second
 * is FullscreenLoader, which covers the screen with an overlay, swallows all pointer input and
 * shows a circular progress indicator. A preview renders the loader inside the theme.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * This is held as a value rather than a function, so it can be passed directly into any composable
 * content slot.
 */
val fullscreenLoaderContent = @Composable { ->
	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(OzonTheme.colors.ozBgPrimary),
		contentAlignment = Alignment.Center,
	) {
		Column(
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			LoadingIndicator(
				size = LoadingIndicatorSize.COMPACT_XXL,
			)
			columnSpacerHeight(16.dp)
			Text(
				text = "Идет запуск приложения",
				style = OzonTheme.typography.bodyL.copy(
					color = OzonTheme.colors.ozTextPrimary,
				),
			)
		}
	}
}

@Composable
fun FullscreenLoader(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so padding from the caller shrinks the area
    // that the overlay draws on and blocks.
    Box(
        modifier = modifier
            .background(OzonTheme.colors.ozWhiteOverlay2)
            .fillMaxSize()
            .pointerInput(Unit) {
                // Consume every pointer event so the content underneath receives no input
                awaitPointerEventScope {
                    // The loop ends only when the pointerInput coroutine is cancelled. With the
                    // key Unit, that happens when the Box leaves composition.
                    while (true) {
                        // The Initial pass reaches this Box before its descendants, and marking
                        // every change consumed tells later handlers to ignore it.
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        event.changes.forEach { it.consume() }
                    }
                }
            },
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = OzonTheme.colors.ozAccentPrimary)
    }
}

@Preview
@Composable
fun FullscreenLoaderPreview() {
    // The theme wrapper supplies the colors that the loader reads.
    OzonTheme {
        FullscreenLoader()
    }
}

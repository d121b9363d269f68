/*
 * Lays out a full-screen dialog from FullscreenDialogViewState. A weighted top area holds a
 * centred image, title and description, and the optional hint and up to two buttons sit below it.
 * Each optional element appears only when its state field or callback is non-null, so a state with
 * no button texts renders no buttons. Clicks go straight to the caller's lambdas, and the
 * composable keeps no state of its own.
 */
package ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

/**
 * Passing null for onCloseClick hides the close cross. The confirm and cancel callbacks are
 * required even when their buttons are hidden.
 */
@Composable
fun FullscreenDialog(
    state: FullscreenDialogViewState,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    onCloseClick: (() -> Unit)?,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this box all the height left after the hint and buttons are measured,
        // which keeps them at the bottom.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            // The cross is drawn only when a close handler exists and is pinned to the box's top
            // end corner, outside the centred content column.
            onCloseClick?.let {
                Image(
                    painter = painterResource(R.drawable.ic_m_cross),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 20.dp, end = 20.dp)
                        .align(alignment = Alignment.TopEnd)
                        .clickable(onClick = it),
                )
            }

            // fillMaxSize with Arrangement.Center centres the image, title and description
            // vertically within the weighted area.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .align(alignment = Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image is a drawable resource id. When it is null, the title becomes the top
                // element of the column.
                state.image?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                    )
                }

                // The title and description always render, even when they hold UiText.EMPTY.
                Text(
                    text = state.title.resolveCompose(),
                    modifier = Modifier
                        .padding(top = 24.dp, start = 16.dp, end = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = OzonTheme.typography.headM,
                )

                Text(
                    text = state.description.resolveCompose(),
                    modifier = Modifier
                        .padding(top = 8.dp, start = 16.dp, end = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = OzonTheme.typography.bodyL,
                )
            }
        }

        // The hint sits between the content and the buttons and uses the secondary text colour.
        state.hint?.let {
            Text(
                text = it.resolveCompose(),
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 24.dp, end = 16.dp)
                    .fillMaxWidth(),
                color = OzonTheme.colors.ozTextSecondary,
                textAlign = TextAlign.Center,
                style = OzonTheme.typography.bodyL,
            )
        }

        state.confirmButtonText?.let {
            AppButtonLWithSubtitle(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                text = it.resolveCompose(),
                onEnabledClick = onConfirmClick,
            )
        }

        // The cancel button uses the secondary style with larger bottom padding, since it is the
        // last element.
        state.cancelButtonText?.let {
            AppButtonLSecondarySubtitle(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    .fillMaxWidth(),
                text = it.resolveCompose(),
                onEnabledClick = onCancelClick,
            )
        }
    }
}

/*
 * Draws the continue-on-site dialog body: an illustration with a close icon over it, a centered
 * title and description, and a full-width action button. The composable holds no state of its own.
 * Each tap becomes a ContinueRegistrationOnSiteAction and is handed to the onAction callback,
 * which decides what happens next. Strings and the image come from app resources, and text styles
 * come from OzonTheme.
 */
package ru.renlero.seller.registration.countryList.presentation.continueOnSite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration.common.presentation.widgets.RegistrationTopBarCloseIcon
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

/**
 * Dismiss comes only from the close icon and Continue only from the bottom button.
 */
@Composable
fun ContinueRegistrationOnSiteScreen(
    onAction: (ContinueRegistrationOnSiteAction) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Размещаем элементы друг над другом
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Horizontal padding of 87dp per side plus aspectRatio(1f) gives a square whose side
            // is the width minus 174dp, for example 186dp in a 360dp-wide dialog.
            Image(
                painter = painterResource(id = R.drawable.img_registration_continue_on_site),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = 87.dp, top = 16.dp, end = 87.dp)
                    .aspectRatio(1f)

            )

            // Declared after the image so the Box draws it on top, pinned to the top-right corner.
            RegistrationTopBarCloseIcon(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp),
                onCloseClick = { onAction(ContinueRegistrationOnSiteAction.Dismiss) }
            )
        }

        // Текст
        Text(
            text = stringResource(id = R.string.registration_continue_on_site_title),
            style = OzonTheme.typography.headL,

            modifier = Modifier
                .padding(start = 20.dp, top = 16.dp, end = 20.dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center
        )

        // Описание
        Text(
            text = stringResource(id = R.string.registration_continue_on_site_description),
            style = OzonTheme.typography.bodyL,
            modifier = Modifier
                .padding(start = 20.dp, top = 16.dp, end = 20.dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center
        )

        // Stretches to the full width less 20dp on each side, with 32dp above separating it from
        // the description.
        AppButtonLWithSubtitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 32.dp, end = 20.dp, bottom = 24.dp),
            onClick = { onAction(ContinueRegistrationOnSiteAction.Continue) },
            text = stringResource(id = R.string.registration_continue_on_site_action),
        )

    }
}

/**
 * The preview passes a no-op callback, so taps do nothing here.
 */
@Preview
@Composable
private fun ContinueRegistrationOnSitePreview() {
    OzonTheme {
        ContinueRegistrationOnSiteScreen(onAction = {})
    }
}

/*
 * Draws the continue-on-site screen, stacked top to bottom: a header box holding an image and a
 * close icon, then a centered title, a description and a full-width button. The composable keeps
 * no state of its own. Both tap targets forward a ContinueOnSiteAction through onAction: the close
 * icon sends CloseAction and the button sends SignInAction. The previews render the screen in
 * light and dark modes with a callback that does nothing.
 */
package ru.renlero.seller.registration2.countryList.presentation.continueOnSite

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import ru.renlero.seller.registration2.common.presentation.widgets.RegistrationTopBarCloseIcon
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

@Composable
fun ContinueRegistrationOnSiteScreen(
    onAction: (ContinueOnSiteAction) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The Box lets the close icon overlap the image. The image is centered at the top and the
        // icon is pinned to the top end, so neither pushes the other down.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The 87 dp padding on each side comes before the 1:1 aspect ratio, so the image is a
            // square whose side is the width minus 174 dp. For example, a 360 dp wide column gives
            // a 186 dp square. The image has a null content description.
            Image(
                painter = painterResource(id = R.drawable.ceritficate),
                contentDescription = null,
                modifier = Modifier
                    .align(alignment = Alignment.TopCenter)
                    .padding(start = 87.dp, top = 16.dp, end = 87.dp)
                    .aspectRatio(1f)
            )
            RegistrationTopBarCloseIcon(
                modifier = Modifier
                    .align(alignment = Alignment.TopEnd)
                    .padding(top = 8.dp),
                onCloseClick = { onAction(ContinueOnSiteAction.CloseAction) }
            )
        }

        // align overrides the column's Start alignment for this text, and TextAlign centers each
        // wrapped line.
        Text(
            text = stringResource(R.string.registration_continue_on_site_title),
            modifier = Modifier
                .padding(start = 20.dp, top = 16.dp, end = 20.dp)
                .align(alignment = Alignment.CenterHorizontally),
            style = OzonTheme.typography.headL,
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(R.string.registration_continue_on_site_description),
            modifier = Modifier
                .padding(start = 20.dp, top = 16.dp, end = 20.dp)
                .align(alignment = Alignment.CenterHorizontally),
            style = OzonTheme.typography.bodyL,
            textAlign = TextAlign.Center,
        )

        AppButtonLWithSubtitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 32.dp, end = 20.dp, bottom = 24.dp),
            text = stringResource(R.string.registration_continue_on_site_action),
            action = { onAction(ContinueOnSiteAction.SignInAction) }
        )
    }
}

@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES, name = "dark")
@Composable
fun ContinueRegistrationOnSitePreview() {
    OzonTheme {
        // The empty lambda means taps do nothing in the preview.
        ContinueRegistrationOnSiteScreen {

        }
    }
}

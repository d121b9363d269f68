/*
 * Renders the info dialog as a bottom sheet from a CommonInfoDialogViewState and reports taps back
 * through the onAction callback. CommonInfoDialogScreen lays out an optional header, the HTML
 * description and an optional help chip, while DialogHeader draws the title and close icon. No
 * state is held here: each part is shown or hidden by null checks and flags on the state.
 */
package ru.renlero.seller_app.common.dialogs.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.HtmlText
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomSheetScrollableContainer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ChipWithText
import ru.renlero.uikit.widgets.columnSpacerHeight
import app.core.time.UiText

/**
 * The caller supplies the state and must handle CloseAction and HelpAction, since taps do nothing
 * locally.
 */
@Composable
fun CommonInfoDialogScreen(
    state: CommonInfoDialogViewState,
    onAction: (CommonInfoDialogAction) -> Unit
) {
    BottomSheetScrollableContainer {
        Column(
            modifier =
                Modifier
                    .background(OzonTheme.colors.ozBgSecondary, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header row is skipped only when there is neither a title nor a close icon, so an
            // empty row with its top padding is never drawn.
            if (state.title != null || state.isCloseIconEnabled) {
                DialogHeader(
                    state = state,
                    onAction = onAction
                )
            }

            columnSpacerHeight(10.dp)

            // The description is always shown. It is resolved to a string and rendered as HTML in
            // the body text style, inset 16dp on each side.
            HtmlText(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                state.description.resolveCompose(),
                R.style.TextStyle_Body_L
            )

            Spacer(Modifier.height(14.dp))

            // The chip appears for any non-null url. The view model turns blank urls into null, so
            // in practice it shows only for a non-blank link.
            if (state.url != null) {
                ChipWithText(
                    modifier =
                        Modifier
                            .clickable {
                                // Only the action is sent, not the url; the handler reads the url
                                // from its own data.
                                onAction(CommonInfoDialogAction.HelpAction)
                            }
                            .padding(start = 10.dp),
                    backgroundColor =
                        OzonTheme.colors.ozBgSecondary,
                    text =
                        stringResource(R.string.more_info_in_help_label),
                    textColor =
                        OzonTheme.colors.ozTextPrimary,
                    enabled = true
                )
            }
        }
    }
}

@Composable
private fun DialogHeader(
    state: CommonInfoDialogViewState,
    onAction: (CommonInfoDialogAction) -> Unit
) {
    // SpaceBetween puts the title at the start and the close icon at the end. If only one of them
    // is present, it sits at the start.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 10.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        if (state.title != null) {
            Text(
                text = state.title.resolveCompose(),
                color = OzonTheme.colors.ozTextPrimary,
                textAlign = TextAlign.Start,
                style = OzonTheme.typography.headM
            )
        }

        if (state.isCloseIconEnabled) {
            // A 32dp circle with 8dp inner padding gives a larger tap area than the drawn icon.
            // clip comes before clickable so the ripple is round.
            Image(
                modifier =
                    Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .clickable {
                            onAction(CommonInfoDialogAction.CloseAction)
                        }
                        .padding(8.dp),
                painter =
                    painterResource(id = R.drawable.ic_m_close),
                contentDescription = null,
                contentScale = ContentScale.Inside
            )
        }
    }
}

/**
 * The url is empty but non-null, so the help chip is rendered. The close icon stays hidden because
 * isCloseIconEnabled defaults to false.
 */
@Preview
@Composable
private fun CommonInfoDialogFragmentPreview() {
    OzonTheme {
        CommonInfoDialogScreen(
            state =
                CommonInfoDialogViewState(
                    title = UiText.PlainText("Заголовок"),
                    description = UiText.PlainText("Описание"),
                    url = ""
                ),
            onAction = {
            }
        )
    }
}

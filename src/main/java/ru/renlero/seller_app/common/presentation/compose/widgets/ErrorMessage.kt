/*
 * Renders full-screen error states in Jetpack Compose in two ways: a pure Compose layout with an
 * image, a title, an optional subtitle and an optional action button, or the Android ErrorView
 * hosted inside Compose to show a title and caption. ErrorMessageStyled turns resource ids into
 * strings, a painter and a color, then passes them to ErrorMessageContent. ErrorMessage turns
 * string ids into text and hands them to ErrorMessageView inside a scrolling column. The previews
 * wrap each path in OzonTheme, which provides the colors and typography that ErrorMessageContent
 * reads.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.renlero.seller_app.common.ErrorView
import ru.renlero.uikit.theme.OzonTheme

/**
 * Each slot takes its first non-null alias, in parameter order; for example, with title null and
 * titleRes set, titleRes supplies the title. Title and image are required, so if every alias for
 * one of them is null, the !! throws NullPointerException during composition. A null subtitle,
 * color or button text stays null, so ErrorMessageContent leaves that part out. onButtonClick wins
 * over onClick when both are given.
 */
@Composable
fun ErrorMessageStyled(
    title: Int? = null,
    image: Int? = null,
    modifier: Modifier = Modifier,
    subtitle: Int? = null,
    color: Int? = null,
    buttonText: Int? = null,
    titleRes: Int? = null,
    titleTextResId: Int? = null,
    imageResId: Int? = null,
    descriptionRes: Int? = null,
    descriptionTextResId: Int? = null,
    buttonLabelRes: Int? = null,
    buttonTextResId: Int? = null,
    onClick: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
) = ErrorMessageContent(
    // Other screens name the title titleRes or titleTextResId, the image imageResId,
    // the subtitle descriptionRes or descriptionTextResId, the button text buttonLabelRes or
    // buttonTextResId and the click onClick.
    title = stringResource((title ?: titleRes ?: titleTextResId)!!),
    image = painterResource((image ?: imageResId)!!),
    modifier = modifier,
    subtitle = (subtitle ?: descriptionRes ?: descriptionTextResId)?.let { stringResource(it) },
    backgroundColor = color?.let { colorResource(it) },
    buttonText = (buttonText ?: buttonLabelRes ?: buttonTextResId)?.let { stringResource(it) },
    onButtonClick = onButtonClick ?: onClick
)

@Composable
fun ErrorMessage(title: Int, caption: Int) {
    // The vertical scroll lets the hosted view, pushed down 120dp, still be reached on short
    // screens.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ErrorMessageView(
            title = stringResource(id = title),
            caption = stringResource(id = caption)
        )
    }
}

@Composable
fun ErrorMessageView(
    title: String,
    caption: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current

        // The factory builds the ErrorView once. The update lambda runs after creation and again
        // on recompositions where title or caption changed, pushing the current texts through
        // setTexts.
        AndroidView(
            factory = { ErrorView(context) },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 120.dp)
                .fillMaxWidth(),
            update = {
                it.setTexts(
                    title = title,
                    caption = caption,
                )
            }
        )
    }
}

@Composable
fun ErrorMessageContent(
    title: String,
    image: Painter,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    backgroundColor: Color? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    // When backgroundColor is null, the theme background is used. fillMaxSize with centered
    // arrangement puts the whole stack in the middle of the available space.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor ?: OzonTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = image,
            contentDescription = null
        )

        Text(
            modifier = Modifier.padding(
                start = 8.dp,
                top = 24.dp,
                end = 8.dp
            ),
            text = title,
            color = OzonTheme.colors.primary,
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.title
        )

        // A null subtitle adds no Text at all, so no empty gap is left under the title.
        subtitle?.let {
            Text(
                modifier = Modifier.padding(
                    start = 8.dp,
                    top = 8.dp,
                    end = 8.dp
                ),
                text = it,
                color = OzonTheme.colors.primary,
                textAlign = TextAlign.Center,
                style = OzonTheme.typography.body
            )
        }

        // The button appears only when both buttonText and onButtonClick are non-null; if either
        // is missing, nothing is drawn.
        buttonText?.let {
            onButtonClick?.let {
                // Both elevations are zero, so the button stays flat when pressed.
                // RoundedCornerShape(6) takes a percentage, so a 40dp-tall button gets corners of
                // about 2.4dp.
                Button(
                    modifier = Modifier
                        .padding(
                            top = 16.dp,
                        )
                        .clip(RoundedCornerShape(6)),
                    onClick = onButtonClick,
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                    ),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = OzonTheme.colors.accent,
                        contentColor = OzonTheme.colors.onAccent,
                    )
                ) {
                    Text(
                        text = buttonText.orEmpty(),
                        color = OzonTheme.colors.onAccent,
                        style = OzonTheme.typography.button
                    )
                }
            }
        }
    }
}

/**
 * Previews the path that hosts the Android ErrorView.
 */
@Preview
@Composable
fun ErrorMessagePreview() =
    OzonTheme { ErrorMessageView(title = "Title", caption = "Caption") }

/**
 * ColorPainter fills the image slot with gray without needing a drawable resource. Setting both
 * buttonText and onButtonClick makes the button render.
 */
@Preview
@Composable
fun ErrorMessageWithActionPreview() =
    OzonTheme {
        ErrorMessageContent(
            title = "Title",
            image = ColorPainter(Color.Gray),
            subtitle = "Subtitle",
            buttonText = "Retry",
            onButtonClick = {}
        )
    }

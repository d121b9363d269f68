package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

/**
 * Modal alert dialog. The optional [title] and [text] are placed on top, followed by a column
 * with the [confirmButton] and, below it, the optional [dismissButton].
 *
 * @param onDismissRequest Executes when the user tries to dismiss the Dialog by clicking outside
 * or pressing the back button.  This is not called when the dismiss button is clicked.
 * @param modifier Modifier to be applied to the surface of the dialog.
 * @param title The title of the dialog
 * @param text The text of the dialog
 * @param confirmButton A button which is meant to confirm a proposed action, thus resolving
 * what triggered the dialog. The dialog does not set up any events for this button so they need to be
 * set up by the caller.
 * @param dismissButton A button which is meant to dismiss a proposed action. The dialog does not
 * set up any events for this button so they need to be set up by the caller.
 * @param shape Defines the Dialogs's shape.
 * @param backgroundColor The background color of the dialog.
 * @param contentColor The preferred content color provided by this dialog to its children.
 * Defaults to the matching content color for [backgroundColor], or if that is not a color
 * from the theme, this will keep the same content color set above the dialog.
 * @param properties Typically platform specific properties to further configure the dialog.
 */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    confirmButton: @Composable() (() -> Unit),
    dismissButton: @Composable() (() -> Unit)? = null,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    properties: DialogProperties = DialogProperties()
) {
    // With cancelable = false, DialogProperties stops back press and outside taps from calling
    // onDismissRequest at all.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        // The caller's modifier goes on the Surface, so size and padding set there include the
        // rounded background.
        Surface(
            modifier = modifier,
            shape = shape,
            color = backgroundColor,
            contentColor = contentColor
        ) {
            // The top padding (32dp) is larger than the sides and bottom (24dp).
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    top = 32.dp,
                    end = 24.dp,
                    bottom = 24.dp
                )) {
                title?.let {
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.high,
                    ) {
                        // The explicit style passed to Text overrides subtitle1 here, so this
                        // style only applies to content that takes the default text style.
                        ProvideTextStyle(
                            value = MaterialTheme.typography.subtitle1
                        ) {
                            title()
                        }
                    }
                }

                // This spacer is placed even when title or text is null, so the 8dp gap is always
                // present above the text slot.
                Spacer(Modifier.padding(top = 8.dp))

                text?.let {
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                        ProvideTextStyle(
                            value = MaterialTheme.typography.subtitle1
                        ) {
                            text()
                        }
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                ) {
                    // The confirm button is required and always rendered, so the dialog always has
                    // at least one action.
                    confirmButton()

                    // This 16dp gap is added even when there is no dismiss button.
                    // CommonAlertDialog always passes a non-null dismissButton lambda, so the gap
                    // stays below the primary button when secondaryButton is null.
                    Spacer(Modifier.padding(top = 16.dp))

                    dismissButton?.invoke()
                }
            }
        }
    }
}


/**
 * Alert dialog with a centered title and text, a full-width primary button and an optional
 * secondary button below it. Neither button closes the dialog; the caller must do that in its
 * click callbacks.
 */
@Composable
fun CommonAlertDialog(
    modifier: Modifier = Modifier,
    //ui
    title: String,
    text: String,
    primaryButton: String,
    secondaryButton: String? = null,
    //callbacks
    onPrimaryButtonClick: () -> Unit = {},
    onSecondaryButtonClick: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    //props
    cancelable: Boolean = true,
    primarySubtitle: String? = null,
    secondarySubtitle: String? = null,
    // the same under the names the dialog fragment's screen passes
    primaryButtonSubtitle: String? = null,
    onPrimaryButtonClickListener: (() -> Unit)? = null,
    onSecondaryButtonClickListener: (() -> Unit)? = null,
    onDismissListener: (() -> Unit)? = null,
) {
    val onPrimary = onPrimaryButtonClickListener ?: onPrimaryButtonClick
    val onSecondary = onSecondaryButtonClickListener ?: onSecondaryButtonClick
    val onDismiss = onDismissListener ?: onDismissRequest
    // The dialog never hides itself. When onDismissRequest is null, back press and outside taps
    // call an empty lambda and the dialog stays shown until the caller removes it from
    // composition.
    AlertDialog(
        onDismissRequest = { onDismiss?.invoke() },
        modifier = modifier,
        title = {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = OzonTheme.typography.headM,
            )
        },
        text = {
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = OzonTheme.typography.bodyL,
            )
        },
        confirmButton = {
            AppButtonLWithSubtitle(
                title = primaryButton,
                subTitle = primarySubtitle ?: primaryButtonSubtitle,
                onClick = { onPrimary() },
                modifier = Modifier.fillMaxWidth(),
            )
        },
        dismissButton = {
            // The secondary button is shown only when its title is given
            if (secondaryButton != null) {
                // When onSecondaryButtonClick is null, this button is shown but its click does
                // nothing.
                AppButtonLSecondarySubtitle(
                    buttonText = secondaryButton,
                    buttonClick = { onSecondary?.invoke() },
                    subTitle = secondarySubtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = OzonTheme.colors.ozCtrlPrimaryPale
                )
            }
        },
        shape = RoundedCornerShape(percent = 20),
        backgroundColor = OzonTheme.colors.ozBgSecondary,
        properties = DialogProperties(
            dismissOnBackPress = cancelable,
            dismissOnClickOutside = cancelable
        )
    )
}

@Preview
@Composable
private fun CommonAlertDialogPreview() {
    OzonTheme {
        CommonAlertDialog(
            title = "Title",
            text = "Text",
            primaryButton = "Confirm",
            secondaryButton = "Cancel",
            onPrimaryButtonClick = {},
        )
    }
}

@Preview
@Composable
private fun CommonAlertDialogWithSubtitlePreview() {
    OzonTheme {
        CommonAlertDialog(
            title = "Title",
            text = "Text",
            primaryButton = "Confirm",
            secondaryButton = "Cancel",
            onPrimaryButtonClick = {},
            primarySubtitle = "Subtitle",
            secondarySubtitle = "Subtitle",
        )
    }
}

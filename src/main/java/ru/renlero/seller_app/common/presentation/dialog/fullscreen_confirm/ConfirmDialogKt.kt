/*
 * Draws a confirmation dialog from a FullscreenConfirmData value, in one of two layouts picked by
 * data.isWeb, plus a separate enable-notifications dialog. ConfirmDialog and
 * EnableNotificationsDialog read the title, message, icon, button specs and orientation from the
 * data and lay out the icon and text. Both then pass the button specs and the caller's callbacks
 * to DrawButtons, which places the confirm and cancel buttons side by side or stacked. DrawIcon
 * centres an icon on a filled circle. No state is kept here: each click goes straight to the
 * lambda the caller passed in.
 */
package ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.fullscreen_confirm.model.FullscreenConfirmData
import ru.renlero.seller_app.common.dialogs.fullscreen_confirm.model.LabeledStyledButton
import ru.renlero.seller_app.core.ui.compose.widget.common.StyledButton
import ru.renlero.uikit.common.util.testTagAsResourceId
import ru.renlero.uikit.theme.OzonTheme

/**
 * The caller's confirmAction and cancelAction are wired to the two buttons in both layouts.
 * onClose is used only by the close icon in the non-web header. When onClose is null, that icon
 * still responds to taps but calls nothing. The web layout has no close icon, so onClose is
 * ignored there.
 */
@Composable
fun ConfirmDialog(
    data: FullscreenConfirmData,
    confirmAction: () -> Unit,
    cancelAction: () -> Unit,
    onClose: (() -> Unit)? = null
) {
    // Title and message are resolved once, before the layout branch, and the same text is used by
    // whichever layout is drawn.
    val title = data.title.resolveTextFromDataContent()
    val message = data.message.resolveTextFromDataContent()
    val iconRes = data.iconRes
    // Each spec is unwrapped to a LabeledStyledButton, whose style and text DrawButtons reads.
    val confirmButton = data.confirmButton.button
    val cancelButton = data.cancelButton.button
    val orientation = data.orientation

    // When true, the layout takes the full available height, with a 152dp icon and buttons pinned
    // to the bottom. Otherwise it is a wrap-content sheet with a drag handle, a header with a
    // close icon and a 56dp icon.
    when(data.isWeb) {
        true ->
            BoxWithConstraints {
                Column(
                    modifier = Modifier.height(maxHeight),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) { //Main column
                    // weight(1f) gives this column all the main column's height.
                    // Arrangement.Center then centres the icon, title and message vertically
                    // within it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(
                                top = 24.dp,
                                bottom = 24.dp
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) { // Content

                        DrawIcon(
                            Modifier.padding(vertical = 24.dp),
                            size = 152.dp,
                            iconRes = iconRes
                        )

                        Text(
                            text = title,
                            modifier = Modifier.fillMaxWidth(),
                            style = OzonTheme.typography.headM,
                            textAlign = TextAlign.Center,
                        )

                        // The message uses the secondary text colour here but the primary text
                        // colour in the sheet layout.
                        Text(
                            text = message,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 12.dp,
                                    start = 24.dp,
                                    end = 24.dp,
                                    bottom = 24.dp
                                ),
                            color = OzonTheme.colors.ozTextSecondary,
                            style = OzonTheme.typography.bodyL,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                DrawButtons(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    orientation = orientation,
                    confirmButton = confirmButton,
                    cancelButton = cancelButton,
                    confirmAction = confirmAction,
                    cancelAction = cancelAction
                )
            }

        else -> {
            // Drag handle: the Box is 12dp tall, and its 8dp top padding is applied before the
            // clip and background. That leaves a visible bar 4dp tall and 38dp wide, with 2dp
            // rounded corners.
            Column {

                //dragger
                Box(
                    modifier = Modifier
                        .width(38.dp)
                        .height(12.dp)
                        .padding(top = 8.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(OzonTheme.colors.ozBgQuaternary)
                        .align(Alignment.CenterHorizontally)
                )

                //header
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title is start-aligned and shares the row with the close icon.
                    // SpaceBetween pushes the icon to the far end.
                    Text(
                        text = title,
                        modifier = Modifier,
                        style = OzonTheme.typography.headM,
                        textAlign = TextAlign.Start,
                    )
                    // Modifier order matters here. The 32dp size and circular clip come first, so
                    // the ripple fills the whole 32dp circle. The 8dp padding is applied after
                    // clickable, so it shrinks only the drawing area: 32 - 2*8 = 16dp.
                    // ContentScale.Inside scales the icon down to fit that area but never enlarges
                    // it.
                    Image(
                        painter = painterResource(R.drawable.ic_close_24),
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .clickable {
                                // The safe call makes a null onClose a no-op, while the ripple
                                // still shows on tap.
                                onClose?.invoke()
                            }
                            .padding(8.dp),
                        contentScale = ContentScale.Inside,
                    )
                }

                //content
                DrawIcon(
                    Modifier.padding(vertical = 16.dp),
                    size = 56.dp,
                    iconRes = iconRes
                )

                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                    color = OzonTheme.colors.ozTextPrimary,
                    style = OzonTheme.typography.bodyL,
                    textAlign = TextAlign.Center,
                )

                //BUTTONS
                DrawButtons(
                    modifier = Modifier,
                    orientation = orientation,
                    confirmButton = confirmButton,
                    cancelButton = cancelButton,
                    confirmAction = confirmAction,
                    cancelAction = cancelAction
                )
            }
        }
    }
}

/**
 * noinline is needed because the callbacks are captured inside the onClick lambdas handed to
 * StyledButton. The incoming modifier is applied only to the outer Row or Column, never to the
 * buttons themselves.
 */
@Composable
private inline fun DrawButtons(
    modifier: Modifier,
    orientation: Orientation,
    confirmButton: LabeledStyledButton,
    cancelButton: LabeledStyledButton,
    noinline confirmAction: () -> Unit,
    noinline cancelAction: () -> Unit
) {
    when (orientation) {
        // Cancel is on the left and confirm on the right. Each has weight 1f, so they split the
        // width equally. Their outer paddings of 16dp and inner paddings of 8dp add up to a 16dp
        // gap between them. The 28dp bottom padding on the Row is the bottom margin in this
        // orientation.
        Orientation.Horizontal -> {
            Row(
                modifier = modifier
                    .padding(bottom = 28.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ){
                StyledButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp, end = 8.dp)
                        .height(40.dp),
                    style = cancelButton.style,
                    loaderColor = OzonTheme.colors.ozTextPrimaryNegative,
                    textStyle = OzonTheme.typography.bodyL,
                    textColor = OzonTheme.colors.ozAccentPrimary,
                    text = cancelButton.text,
                    onClick = { cancelAction() }
                )
                // The test tag comes before the padding in the chain, so the tagged node covers
                // the padded area, not just the visible button.
                StyledButton(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("confirm_dialog_button_confirm")
                        .testTagAsResourceId()
                        .padding(start = 8.dp, end = 16.dp)
                        .height(40.dp),
                    style = confirmButton.style,
                    loaderColor = OzonTheme.colors.ozTextPrimaryNegative,
                    textStyle = OzonTheme.typography.bodyLBold,
                    textColor = OzonTheme.colors.ozTextPrimaryNegative,
                    text = confirmButton.text,
                    onClick = { confirmAction() }
                )
            }
        }
        // Confirm is on top, followed by a 16dp spacer and then cancel. Both buttons are 56dp tall
        // and full width, minus 8dp on each side. The trailing 28dp spacer gives the same bottom
        // margin as the Row's padding in the horizontal case.
        Orientation.Vertical -> {
            Column(
                modifier =  modifier,
            ) {
                StyledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("confirm_dialog_button_confirm")
                        .testTagAsResourceId()
                        .padding(horizontal = 8.dp)
                        .height(56.dp),
                    style = confirmButton.style,
                    loaderColor = OzonTheme.colors.ozTextPrimaryNegative,
                    textStyle = OzonTheme.typography.bodyLBold,
                    textColor = OzonTheme.colors.ozTextPrimaryNegative,
                    text = confirmButton.text,
                    onClick = { confirmAction() }
                )

                Spacer(modifier = Modifier.size(16.dp))

                StyledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .height(56.dp),
                    style = cancelButton.style,
                    loaderColor = OzonTheme.colors.ozTextPrimaryNegative,
                    textStyle = OzonTheme.typography.bodyL,
                    textColor = OzonTheme.colors.ozAccentPrimary,
                    text = cancelButton.text,
                    onClick = { cancelAction() }
                )

                Spacer(modifier = Modifier.size(28.dp))
            }
        }
        else -> {}
    }
}


/**
 * Both images are centred in a full-width Box. The first image is a circle of the given size
 * filled with the theme's primary background colour; ColorPainter has no intrinsic size, so the
 * size modifier sets its diameter. The icon is drawn over it at its own intrinsic size, with no
 * size modifier, so an icon larger than the circle extends past it. iconRes must be a drawable id
 * that painterResource can load.
 */
@Composable
fun DrawIcon(modifier: Modifier = Modifier, size: Dp, iconRes: Int) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Round background behind the icon
        Image(
            painter = ColorPainter(OzonTheme.colors.ozBgPrimary),
            contentDescription = null,
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
        )

        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            contentScale = ContentScale.Inside
        )
    }
}

/**
 * Uses the same FullscreenConfirmData fields as ConfirmDialog but has a single layout with no
 * close action. The icon is drawn without DrawIcon's circular backdrop. The buttons follow the
 * content inside the same column instead of being overlaid.
 */
@Composable
fun EnableNotificationsDialog(
    data: FullscreenConfirmData,
    confirmAction: () -> Unit,
    cancelAction: () -> Unit
) {
    val title = data.title.resolveTextFromDataContent()
    val message = data.message.resolveTextFromDataContent()
    val confirmButton = data.confirmButton.button
    val cancelButton = data.cancelButton.button

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) { //Main column

        // Weighted children are measured after the unweighted ones. This column therefore receives
        // whatever height DrawButtons leaves in the parent and centres the icon and text
        // vertically within it, which keeps the buttons at the bottom.
        Column( // Content
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Box(
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The icon is painted at its intrinsic size and centred across the full width by
                // the surrounding Box, with 24dp below it before the title.
                Image(
                    painter = painterResource(data.iconRes),
                    contentDescription = null,
                    contentScale = ContentScale.Inside
                )
            }

            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth(),
                style = OzonTheme.typography.headM,
                textAlign = TextAlign.Center,
            )

            // The message uses the primary text colour, matching the sheet variant of
            // ConfirmDialog rather than its web variant.
            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 24.dp),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyL,
                textAlign = TextAlign.Center,
            )
        }

        DrawButtons(
            modifier = Modifier,
            orientation = data.orientation,
            confirmButton = confirmButton,
            cancelButton = cancelButton,
            confirmAction = confirmAction,
            cancelAction = cancelAction
        )
    }
}

/**
 * Design-time preview that wraps the preview content in the theme supplying the colours and
 * typography the dialog reads.
 */
@PreviewInMobileDark
@Composable
private fun FullscreenConfirmDialogPreview() {
    OzonTheme {
        confirmDialogPreview()
    }
}

/**
 * Design-time preview for the notifications dialog content, wrapped in the same theme so theme
 * lookups resolve.
 */
@PreviewInWebDark
@Composable
private fun NotificationSettingsDialogPreview() {
    OzonTheme {
        notificationSettingsDialogPreview()
    }
}

/*
 * Builds a confirmation UI from a FullscreenConfirmData that carries resource ids for the title,
 * description and image, plus two button entries and a button orientation. The isFullscreen flag
 * picks one of two composable lambdas, and the function invokes the chosen one once at its end.
 * The fullscreen variant centers the image and texts in the space above the buttons. The other
 * variant lays out a sheet with a drag handle, a title row with a close icon, a smaller image and
 * the buttons. Both variants draw the image through drawIcon and wire confirmAction and
 * cancelAction to the buttons, while only the sheet variant uses closeAction.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm.FullscreenConfirmData
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme

/** Вёрстка диалога подтверждения действия c картинкой, заголовком и описанием */
@Composable
fun confirmDialog(
    data: FullscreenConfirmData,
    confirmAction: () -> Unit,
    cancelAction: () -> Unit,
    closeAction: (() -> Unit)? = null
){
    // title and description are string resource ids taken from data; they are resolved once here
    // so that both layout branches show the same strings.
    val title = stringResource(id = data.title)
    val description = stringResource(id = data.description)
    val image = data.image
    // The label and style of each nested button are passed to StyledButtonByResId as buttonLabel
    // and cornerShape in every button call below.
    val confirmButton = data.confirmButton.button
    val cancelButton = data.cancelButton.button
    // In each branch, orientation decides whether the buttons stack with confirm above cancel, or
    // sit side by side with cancel on the left and confirm on the right. Orientation has only
    // Vertical and Horizontal, so every when over it is exhaustive.
    val orientation = data.buttonOrientation

    // The branch is chosen on each composition; the lambda is only built here and is composed by
    // the content() call at the end of the function.
    val content = if (data.isFullscreen) {
        @Composable {
            // BoxWithConstraints exposes the incoming maxHeight, which the column below takes as
            // its fixed height so that weighted children have a definite space to share.
            BoxWithConstraints{
                Column(
                    modifier = Modifier
                        .height(maxHeight),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // weight(1f) gives this column all the height left after the button block,
                    // which pushes the buttons to the bottom; Arrangement.Center then centers the
                    // image and texts vertically inside that space.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(top = 24.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // This draws a 152 dp circle behind the image, and its extra 24 dp
                        // vertical padding adds to the 24 dp top and bottom padding of the
                        // enclosing column.
                        drawIcon(
                            modifier = Modifier.padding(vertical = 24.dp),
                            size = 152f,
                            iconRes = image
                        )
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = title,
                            textAlign = TextAlign.Center,
                            style = OzonTheme.typography.title,
                        )
                        // The description uses the secondary text color here, while the sheet
                        // variant uses the primary text color.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 12.dp, start = 24.dp, end = 24.dp, bottom = 24.dp),
                            text = description,
                            color = OzonTheme.colors.textSecondary(),
                            textAlign = TextAlign.Center,
                            style = OzonTheme.typography.body,
                        )
                    }
                    // кнопки выравниваются по низу внешнего BoxWithConstraints
                    val buttonsModifier = with(this@BoxWithConstraints) {
                        Modifier.align(Alignment.BottomCenter)
                    }
                    when(orientation){
                        Orientation.Vertical -> Column (
                            modifier = buttonsModifier
                        ){
                            // The confirm button is full width and 56 dp tall with 8 dp side
                            // insets, and its bodyAccent text sets it apart from the cancel
                            // button's plain body text.
                            StyledButtonByResId(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 8.dp)
                                    .height(56.dp),
                                cornerShape = confirmButton.style,
                                textStyle = OzonTheme.typography.bodyAccent,
                                buttonLabel = confirmButton.label,
                                action = confirmAction,
                                textColor = OzonTheme.colors.buttonPrimary(),
                                buttonColor = OzonTheme.colors.buttonPrimary(),
                            )
                            // This gives a 16 dp gap between the stacked buttons, and the 28 dp
                            // spacer after the cancel button keeps the block off the bottom edge.
                            Spacer(modifier = Modifier.size(16.dp))
                            StyledButtonByResId(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 8.dp)
                                    .height(56.dp),
                                cornerShape = cancelButton.style,
                                textStyle = OzonTheme.typography.body,
                                buttonLabel = cancelButton.label,
                                action = cancelAction,
                                textColor = OzonTheme.colors.buttonSecondary(),
                                buttonColor = OzonTheme.colors.buttonPrimary(),
                            )
                            Spacer(modifier = Modifier.size(28.dp))
                        }
                        // The row gets the same bottom-aligned modifier plus full width and a 28
                        // dp bottom inset, which matches the final spacer of the vertical block.
                        Orientation.Horizontal -> Row (
                            modifier = buttonsModifier
                                .fillMaxWidth()
                                .padding(bottom = 28.dp),
                            horizontalArrangement = Arrangement.SpaceEvenly
                        ){
                            // Both buttons use weight(1f), so they split the row width equally;
                            // padding of 16/8 here and 8/16 on confirm leaves 16 dp at each edge
                            // and 16 dp between the buttons.
                            StyledButtonByResId(
                                modifier = Modifier
                                    .height(40.dp)
                                    .weight(1f)
                                    .padding(
                                        start = 16.dp,
                                        end = 8.dp,
                                    ),
                                cornerShape = cancelButton.style,
                                textStyle = OzonTheme.typography.body,
                                buttonLabel = cancelButton.label,
                                action = cancelAction,
                                textColor = OzonTheme.colors.buttonSecondary(),
                                buttonColor = OzonTheme.colors.buttonPrimary(),
                            )
                            StyledButtonByResId(
                                modifier = Modifier
                                    .height(40.dp)
                                    .weight(1f)
                                    .padding(
                                        start = 8.dp,
                                        end = 16.dp,
                                    ),
                                cornerShape = confirmButton.style,
                                textStyle = OzonTheme.typography.bodyAccent,
                                buttonLabel = confirmButton.label,
                                action = confirmAction,
                                textColor = OzonTheme.colors.buttonPrimary(),
                                buttonColor = OzonTheme.colors.buttonPrimary(),
                            )
                        }
                    }
                }
            }
        }
    } else {
        // In the sheet variant a plain Column takes the height of its children, with no weighting,
        // so every part follows the previous one from top to bottom.
        @Composable {
            // The handle box is 12 dp tall, but its 8 dp top padding comes before clip and
            // background, so the visible bar is 38 by 4 dp with 2 dp rounded corners, centered
            // horizontally.
            Column {
                // ручка шторки
                Box(
                    modifier = Modifier
                        .width(38.dp)
                        .height(12.dp)
                        .padding(top = 8.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(OzonTheme.colors.dragHandle())
                        .align(Alignment.CenterHorizontally)
                )
                // SpaceBetween keeps the title at the start and pushes the close icon to the end
                // of the row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier,
                        text = title,
                        textAlign = TextAlign.Start,
                        style = OzonTheme.typography.title,
                    )
                    // The icon has a 32 dp circular touch target; clip comes before clickable, so
                    // the ripple is bounded to the circle, and the padding after it shrinks only
                    // the drawn area to 16 dp. When closeAction is null, the icon still reacts to
                    // taps but nothing is invoked.
                    Image(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .clickable { closeAction?.invoke() }
                            .padding(8.dp),
                        painter = painterResource(id = R.drawable.ic_close_24),
                        contentScale = ContentScale.None,
                        contentDescription = null,
                    )
                }
                // The sheet uses a smaller 56 dp circle with 16 dp of space above and below.
                drawIcon(
                    modifier = Modifier
                        .padding(vertical = 16.dp),
                    size = 56f,
                    iconRes = image
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                    text = description,
                    color = OzonTheme.colors.textPrimary(),
                    textAlign = TextAlign.Center,
                    style = OzonTheme.typography.body,
                )
                // These are the same two button layouts as in the fullscreen branch but without
                // the bottom-align modifier, so the buttons follow the description directly.
                when (orientation) {
                    Orientation.Vertical -> Column(
                        modifier = Modifier
                    ) {
                        StyledButtonByResId(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 8.dp, start = 8.dp)
                                .height(56.dp),
                            cornerShape = confirmButton.style,
                            textStyle = OzonTheme.typography.bodyAccent,
                            buttonLabel = confirmButton.label,
                            action = confirmAction,
                            textColor = OzonTheme.colors.buttonPrimary(),
                            buttonColor = OzonTheme.colors.buttonPrimary(),
                        )
                        Spacer(modifier = Modifier.size(16.dp))
                        StyledButtonByResId(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 8.dp, start = 8.dp)
                                .height(56.dp),
                            cornerShape = cancelButton.style,
                            textStyle = OzonTheme.typography.body,
                            buttonLabel = cancelButton.label,
                            action = cancelAction,
                            textColor = OzonTheme.colors.buttonSecondary(),
                            buttonColor = OzonTheme.colors.buttonPrimary(),
                        )
                        Spacer(modifier = Modifier.size(28.dp))
                    }
                    Orientation.Horizontal -> Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 28.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        // The buttons again take equal halves, with weight(1f) on both, 16 dp
                        // outer padding and 8 dp inner padding.
                        StyledButtonByResId(
                            modifier = Modifier
                                .height(40.dp)
                                .weight(1f)
                                .padding(start = 16.dp, end = 8.dp),
                            cornerShape = cancelButton.style,
                            textStyle = OzonTheme.typography.body,
                            buttonLabel = cancelButton.label,
                            action = cancelAction,
                            textColor = OzonTheme.colors.buttonSecondary(),
                            buttonColor = OzonTheme.colors.buttonPrimary(),
                        )
                        StyledButtonByResId(
                            modifier = Modifier
                                .height(40.dp)
                                .weight(1f)
                                .padding(start = 8.dp, end = 16.dp),
                            cornerShape = confirmButton.style,
                            textStyle = OzonTheme.typography.bodyAccent,
                            buttonLabel = confirmButton.label,
                            action = confirmAction,
                            textColor = OzonTheme.colors.buttonPrimary(),
                            buttonColor = OzonTheme.colors.buttonPrimary(),
                        )
                    }
                }
            }
        }
    }
    // Invoking the chosen lambda here emits it straight into the caller's layout, so the function
    // adds no container of its own around either variant.
    content()
}

/**
 * drawIcon stacks two images, centered, in a full-width Box. The first is a solid circle of size
 * dp filled with the current semantic icon background color, and the second is the drawable
 * iconRes on top of it, drawn at its own intrinsic size and not scaled because of
 * ContentScale.None. For example, 152f yields a 152 dp circle. The caller's modifier wraps the
 * box, so any padding the caller passes lies outside the circle. Both images have a null content
 * description and are treated as decorative.
 */
@Composable
fun drawIcon(
    modifier: Modifier = Modifier,
    size: Float,
    iconRes: Int
){
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ){
        // ColorPainter has no intrinsic size, so the size modifier sets the circle's dimensions,
        // and clip(CircleShape) rounds the filled square.
        Image(
            painter = ColorPainter(LocalOzonSemanticColors.current.iconBackground()),
            contentDescription = null,
            modifier = Modifier
                .size(size.dp)
                .clip(CircleShape)
        )
        // This image is drawn after the circle, so it appears on top of it.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            contentScale = ContentScale.None
        )
    }
}

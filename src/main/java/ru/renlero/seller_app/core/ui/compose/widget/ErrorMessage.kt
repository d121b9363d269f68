/*
 * Builds error states for Compose screens. ErrorMessage resolves two string ids and hands them to
 * ErrorViewWithText, which embeds the view-based ErrorView through AndroidView.
 * ErrorMessageWithAction accepts many alternative parameter names for the same few slots and picks
 * the first non-null value in each group. It resolves the ids to strings, a painter and a color,
 * then passes them to ErrorMessageContent. ErrorMessageContent lays out an image, a title, an
 * optional caption and an optional button. The two previews render these composables inside the
 * app theme.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.renlero.seller_app.common.ErrorView
import ru.renlero.seller_app.core.ui.R
import ru.renlero.seller_app.common.util.setTextOrHide
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonNegative
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Resolves both string ids during composition and shows them in a scrollable column; both ids are
 * required.
 */
@Composable
fun ErrorMessage(
    @StringRes titleRes: Int,
    @StringRes captionRes: Int
) {
    // Scrolling keeps the error view and its 120 dp top inset reachable when the available height
    // is shorter than the content.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        ErrorViewWithText(
            title = stringResource(titleRes), caption = stringResource(captionRes)
        )
    }
}

/**
 * Screens of several versions call this with their own names: the title also comes as title,
 * imageTitle or message; the image as messageImageResId, iconId, iconRes, imageResId or icon;
 * the caption as sub, descr, textRes, description, imageDescription, note or subtitle; the button
 * text as actionTitle, buttonRes, actionLabel, actionButtonResId, buttonLabel, actionButtonLabel
 * or buttonText; the click as onActionClick, onActionButtonClicked, onClick, action or
 * onButtonClicked (or a trailing lambda). Further names other callers use: title as titleId,
 * primaryMessageRes, resTitleId, messageStringId, titleResId or headerRes (textRes is the title
 * when no other title is named); image as imageId, resImageId, pictureRes, image, drawableId or
 * iconResId; caption as descriptionId, descriptionRes, secondaryMessageRes, resSubtitleId,
 * messageRes, messageStringIdSecond or subtitleRes; button text as resActionId, buttonTitle,
 * actionButtonRes, actionButtonText, actionStringId or actionLabelRes; click as onAction,
 * onActionClicked or onClickAction.
 */
@Composable
fun ErrorMessageWithAction(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int? = null,
    @DrawableRes imageRes: Int? = null,
    @StringRes captionRes: Int? = null,
    @ColorRes backgroundColorRes: Int? = null,
    @StringRes buttonTextRes: Int? = null,
    @StringRes title: Int? = null,
    @StringRes imageTitle: Int? = null,
    @StringRes message: Int? = null,
    @DrawableRes messageImageResId: Int? = null,
    @DrawableRes iconId: Int? = null,
    @DrawableRes iconRes: Int? = null,
    @DrawableRes imageResId: Int? = null,
    @DrawableRes icon: Int? = null,
    @StringRes sub: Int? = null,
    @StringRes descr: Int? = null,
    @StringRes textRes: Int? = null,
    @StringRes description: Int? = null,
    @StringRes imageDescription: Int? = null,
    @StringRes note: Int? = null,
    @StringRes subtitle: Int? = null,
    @StringRes actionTitle: Int? = null,
    @StringRes buttonRes: Int? = null,
    @StringRes actionLabel: Int? = null,
    @StringRes actionButtonResId: Int? = null,
    @StringRes buttonLabel: Int? = null,
    @StringRes actionButtonLabel: Int? = null,
    @StringRes buttonText: Int? = null,
    onActionClick: (() -> Unit)? = null,
    onActionButtonClicked: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    action: (() -> Unit)? = null,
    onButtonClicked: (() -> Unit)? = null,
    @StringRes titleId: Int? = null,
    @StringRes primaryMessageRes: Int? = null,
    @StringRes resTitleId: Int? = null,
    @StringRes messageStringId: Int? = null,
    @StringRes titleResId: Int? = null,
    @StringRes headerRes: Int? = null,
    @DrawableRes imageId: Int? = null,
    @DrawableRes resImageId: Int? = null,
    @DrawableRes pictureRes: Int? = null,
    @DrawableRes image: Int? = null,
    @DrawableRes drawableId: Int? = null,
    @DrawableRes iconResId: Int? = null,
    @StringRes descriptionId: Int? = null,
    @StringRes descriptionRes: Int? = null,
    @StringRes secondaryMessageRes: Int? = null,
    @StringRes resSubtitleId: Int? = null,
    @StringRes messageRes: Int? = null,
    @StringRes messageStringIdSecond: Int? = null,
    @StringRes subtitleRes: Int? = null,
    @StringRes resActionId: Int? = null,
    @StringRes buttonTitle: Int? = null,
    @StringRes actionButtonRes: Int? = null,
    @StringRes actionButtonText: Int? = null,
    @StringRes actionStringId: Int? = null,
    @StringRes actionLabelRes: Int? = null,
    onAction: (() -> Unit)? = null,
    onActionClicked: (() -> Unit)? = null,
    onClickAction: (() -> Unit)? = null,
    @StringRes resTitle: Int? = null,
    @StringRes errorTitle: Int? = null,
    @DrawableRes resImage: Int? = null,
    @DrawableRes errorIcon: Int? = null,
    @DrawableRes errorImage: Int? = null,
    @StringRes resMessage: Int? = null,
    @StringRes errorDescription: Int? = null,
    @StringRes errorText: Int? = null,
    @StringRes errorMessage: Int? = null,
    @StringRes descriptionTextRes: Int? = null,
    @StringRes resActionLabel: Int? = null,
    @StringRes errorBtn: Int? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    // And the product and registration screens' names: title as resTitle or errorTitle, image as
    // resImage, errorIcon or errorImage, caption as resMessage, errorDescription, errorText,
    // errorMessage or descriptionTextRes, button text as resActionLabel or errorBtn.
    val namedTitle = titleRes ?: title ?: imageTitle ?: message ?: titleId ?: primaryMessageRes ?: resTitleId ?:
        messageStringId ?: titleResId ?: headerRes ?: resTitle ?: errorTitle
    // namedTitle is the first non-null explicit title name, in the order written. textRes becomes
    // the title only when none of those names is set. Example: textRes = A alone gives title A;
    // titleRes = T with textRes = A gives title T, and A becomes the caption below.
    val shownTitle = namedTitle ?: textRes
    // Takes the first non-null image id in the listed order, so imageRes wins over every alias
    // when several are passed.
    val shownImage = imageRes ?: messageImageResId ?: iconId ?: iconRes ?: imageResId ?: icon ?: imageId ?: resImageId ?:
        pictureRes ?: image ?: drawableId ?: iconResId ?: resImage ?: errorIcon ?: errorImage
    // textRes joins the caption chain only when a named title exists, so it is never both title
    // and caption. It ranks after captionRes, sub and descr, but before description and the later
    // names.
    val captionId = captionRes ?: sub ?: descr ?: textRes?.takeIf { namedTitle != null } ?: description ?:
        imageDescription ?: note ?: subtitle ?: descriptionId ?: descriptionRes ?: secondaryMessageRes ?: resSubtitleId ?:
        messageRes ?: messageStringIdSecond ?: subtitleRes ?: resMessage ?: errorDescription ?: errorText ?:
        errorMessage ?: descriptionTextRes
    // Button text follows the same first-non-null rule. If the result is null, ErrorMessageContent
    // draws no button.
    val buttonId = buttonTextRes ?: actionTitle ?: buttonRes ?: actionLabel ?: actionButtonResId ?: buttonLabel ?:
        actionButtonLabel ?: buttonText ?: resActionId ?: buttonTitle ?: actionButtonRes ?: actionButtonText ?:
        actionStringId ?: actionLabelRes ?: resActionLabel ?: errorBtn
    // Precondition: at least one title name and one image name must be non-null, otherwise the !!
    // assertions throw NullPointerException during composition. Caption, background and button
    // text are resolved only when present. The click chain starts with onButtonClick and then
    // tries the other names in parameter order.
    ErrorMessageContent(
        modifier = modifier,
        title = stringResource(shownTitle!!),
        image = painterResource(shownImage!!),
        caption = captionId?.let { stringResource(it) },
        background = backgroundColorRes?.let { colorResource(it) },
        buttonText = buttonId?.let { stringResource(it) },
        onButtonClick = onButtonClick ?: onActionClick ?: onActionButtonClicked ?: onClick ?: action ?: onButtonClicked ?:
            onAction ?: onActionClicked ?: onClickAction
    )
}

/**
 * Embeds an ErrorView in a column, centred horizontally, full width, with a 120 dp top inset, and
 * writes the two texts into it.
 */
@Composable
fun ErrorViewWithText(
    title: String,
    caption: String
) {
    Column {
        // The context is read here because the factory lambda is not composable and cannot read
        // LocalContext itself.
        val context = LocalContext.current
        // The factory builds the view once. The update block runs after creation and again when
        // recomposition supplies a new title or caption, rewriting both fields each time.
        AndroidView(
            factory = { ErrorView(context) },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 120.dp)
                .fillMaxWidth(),
            update = { errorView ->
                with(errorView) {
                    binging.errorTitle.setTextOrHide(title)
                    binging.errorCaption.setTextOrHide(caption)
                }
            }
        )
    }
}

/**
 * Works on resolved values rather than resource ids, so callers can pass strings or painters built
 * at runtime. Other callers name the title errorTitle, the image errorImage or iconResource, the
 * caption errorDescription or errorText, the button text errorActionLabel and the click
 * errorAction; the palette background they pass as textColor or contentColor is the background.
 */
@Composable
fun ErrorMessageContent(
    modifier: Modifier = Modifier,
    title: String? = null,
    image: Painter? = null,
    caption: String? = null,
    background: Color? = null,
    buttonText: String? = null,
    errorTitle: String? = null,
    errorImage: Painter? = null,
    iconResource: Painter? = null,
    errorDescription: String? = null,
    errorText: String? = null,
    textColor: Color? = null,
    contentColor: Color? = null,
    errorActionLabel: String? = null,
    errorAction: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = errorAction
) {
    // Each shown value takes the primary parameter first and then falls back to the alias names in
    // order. For example, title = null with errorTitle = "X" shows X.
    val shownTitle = title ?: errorTitle
    val shownImage = image ?: errorImage ?: iconResource
    val shownCaption = caption ?: errorDescription ?: errorText
    // The background falls back to textColor, then contentColor. With all three null, the theme's
    // secondary background color is used.
    val shownBackground = background ?: textColor ?: contentColor
    val shownButtonText = buttonText ?: errorActionLabel
    // The column fills the available space and centres its children both vertically and
    // horizontally, so the block sits in the middle of its area.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(shownBackground ?: OzonTheme.colors.ozBgSecondary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Image and title are required. The !! calls throw when image, errorImage and iconResource
        // are all null, or when title and errorTitle are both null.
        Image(painter = shownImage!!, contentDescription = null)
        Text(
            modifier = Modifier.padding(
                top = 24.dp,
                start = 8.dp,
                end = 8.dp
            ),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyLBold,
            text = shownTitle!!,
            textAlign = TextAlign.Center
        )
        // The caption Text is emitted only for a non-null caption, so no 8 dp gap is left when it
        // is absent.
        shownCaption?.let {
            Text(
                modifier = Modifier.padding(
                    top = 8.dp,
                    start = 8.dp,
                    end = 8.dp
                ),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyM,
                text = it,
                textAlign = TextAlign.Center
            )
        }

        // The spacer and button need both a label and a click handler. onButtonClick defaults to
        // errorAction, so a caller passing only errorActionLabel and errorAction still gets a
        // button.
        if (shownButtonText != null && onButtonClick != null) {
            columnSpacerHeight(16.dp)
            // The button uses the theme's negative text color on the primary accent background.
            AppButtonNegative(
                text = shownButtonText,
                onClick = onButtonClick,
                textColor = OzonTheme.colors.ozTextPrimaryNegative,
                backgroundColor = OzonTheme.colors.ozAccentPrimary
            )
        }
    }
}

/**
 * Preview of the scrollable error view, with title and caption taken from string resources.
 */
@Preview(name = "Default", showBackground = true)
@Composable
private fun ErrorMessagePreview() {
    OzonTheme {
        ErrorMessage(
            R.string.pvz_control_papers_cancel_error_title,
            R.string.pvz_control_papers_cancel_error_caption
        )
    }
}

/**
 * Preview of the action variant with image, background and retry button. The empty click lambda is
 * what makes the button render.
 */
@Preview(
    name = "Default",
    showBackground = true,
)
@Composable
private fun ErrorMessageWithActionPreview() {
    // The theme wrapper supplies the colors and typography that ErrorMessageContent reads.
    OzonTheme {
        ErrorMessageWithAction(
            titleRes = R.string.pvz_control_failed_cis_validation_title,
            imageRes = R.attr.coreGraphicsIcon.attrToDrawableRes(),
            captionRes = R.string.pvz_control_failed_cis_validation_title,
            backgroundColorRes = R.attr.coreGraphicsColorAccentSecondary.attrToColorRes(),
            buttonTextRes = R.string.common_retry,
            onButtonClick = {}
        )
    }
}

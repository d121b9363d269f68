/*
 * Builds a fixed-height toolbar from an optional title, subtitle, navigation icon and end content,
 * and passes each piece as a composable slot to NavigationBarLayout. NavigationBar picks each
 * setting from the kit parameter first, then its alias from the other kit versions, then, for the
 * title and background only, a theme default. Each of the three helper composables draws only when
 * all of its inputs are non-null. So a missing colour, style or click handler hides that piece
 * without any error.
 */
package ru.renlero.uikit.widgets.navigation_bar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import modifiers.background
import modifiers.elevation
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun NavigationBar(
    titleText: String? = null,
    titleColor: Color? = null,
    titleStyle: TextStyle? = null,
    titleMaxLines: Int? = null,
    titleOverflow: TextOverflow? = null,
    subtitleText: String? = null,
    subtitleColor: Color? = null,
    subtitleStyle: TextStyle? = null,
    subtitleMaxLines: Int? = null,
    subtitleOverflow: TextOverflow? = null,
    icon: Painter? = null,
    iconTint: Color? = null,
    onNavigationClick: (() -> Unit)? = null,
    contentDescription: String? = null,
    backgroundColor: Color? = null,
    modifier: Modifier = Modifier,
    title: String? = null,
    titleTextColor: Color? = null,
    titleTextStyle: TextStyle? = null,
    maxLines: Int? = null,
    overflow: TextOverflow? = null,
    background: Color? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    leadingContentRow: (@Composable () -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    endContent: @Composable () -> Unit = {}
) {
    // Screens of other kit versions pass the title as title (drawn in the kit's one-line bold
    // primary style unless they give their own), its colour and style as titleTextColor and
    // titleTextStyle, the background as background, their own navigation slot as navigationIcon
    // or leadingContentRow and the end slot as actions.
    val named = title != null
    // This fallback navigation slot is used only when neither navigationIcon nor leadingContentRow
    // is given. It shows nothing unless icon, iconTint and onNavigationClick are all passed,
    // because no default tint is supplied.
    val kitNavigationIcon: @Composable () -> Unit = {
        NavigationIconComposable(icon, iconTint, contentDescription, onNavigationClick)
    }
    // The caller's modifier comes first, so its entries apply before the bar's own elevation,
    // width, 48 dp height and background. Title defaults apply only when title is non-null.
    // titleText = "Cart" alone leaves colour and style null, so nothing is drawn. title = "Cart"
    // gets the primary colour, bodyLBold, one line and an ellipsis. The subtitle has no defaults,
    // so all five subtitle values must be passed. endContent defaults to an empty lambda, so the
    // actions slot is never null.
    NavigationBarLayout(
        modifier = modifier
            .elevation(10F)
            .fillMaxWidth()
            .height(48.dp)
            .background(backgroundColor ?: background ?: OzonTheme.colors.ozBgSecondary),
        navigationIconComposable = navigationIcon ?: leadingContentRow ?: kitNavigationIcon,
        titleComposable = {
            TitleComposable(
                titleText = titleText ?: title,
                titleColor = titleColor ?: titleTextColor ?: OzonTheme.colors.ozTextPrimary.takeIf { named },
                titleStyle = titleStyle ?: titleTextStyle ?: OzonTheme.typography.bodyLBold.takeIf { named },
                titleMaxLines = titleMaxLines ?: maxLines ?: 1.takeIf { named },
                titleOverflow = titleOverflow ?: overflow ?: TextOverflow.Ellipsis.takeIf { named }
            )
        },
        subtitleComposable = {
            SubtitleComposable(
                subtitleText = subtitleText,
                subtitleColor = subtitleColor,
                subtitleStyle = subtitleStyle,
                subtitleMaxLines = subtitleMaxLines,
                subtitleOverflow = subtitleOverflow
            )
        },
        actions = actions ?: endContent
    )
}

@Composable
fun NavigationIconComposable(icon: Painter?, tint: Color?, contentDescription: String?, onClick: (() -> Unit)?) {
    // All three of click handler, tint and painter are required, so passing only an icon draws no
    // button at all.
    if (onClick != null && tint != null && icon != null) {
        // The 48 dp button matches the bar's 48 dp height. contentDescription is used only as the
        // test tag, which becomes an empty tag when it is null.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .size(48.dp)
                .testTag(contentDescription.orEmpty()),
        ) {
            // The icon itself gets no accessibility description, even when contentDescription is
            // set.
            Icon(
                painter = icon,
                contentDescription = null,
                tint = tint
            )
        }
    }
}

// Draws nothing unless every text parameter is set.
@Composable
fun TitleComposable(titleText: String?, titleColor: Color?, titleStyle: TextStyle?, titleMaxLines: Int?, titleOverflow: TextOverflow?) {
    if (titleText != null && titleStyle != null && titleColor != null && titleMaxLines != null && titleOverflow != null) {
        // Start alignment is fixed here; callers control only colour, style, line count and
        // overflow.
        Text(
            text = titleText,
            color = titleColor,
            textAlign = TextAlign.Start,
            overflow = titleOverflow,
            maxLines = titleMaxLines,
            style = titleStyle
        )
    }
}

// Draws nothing unless every text parameter is set.
@Composable
fun SubtitleComposable(subtitleText: String?, subtitleColor: Color?, subtitleStyle: TextStyle?, subtitleMaxLines: Int?, subtitleOverflow: TextOverflow?) {
    if (subtitleText != null && subtitleStyle != null && subtitleColor != null && subtitleMaxLines != null && subtitleOverflow != null) {
        // Same text setup as the title, but the subtitle values come straight from the caller with
        // no alias or theme fallback.
        Text(
            text = subtitleText,
            color = subtitleColor,
            textAlign = TextAlign.Start,
            overflow = subtitleOverflow,
            maxLines = subtitleMaxLines,
            style = subtitleStyle
        )
    }
}

/**
 * This private preview is rendered only by the tooling, and all of its content comes from
 * NavigationBarCommonPreview.
 */
@Preview
@Composable
private fun NavigationBarPreview() {
    NavigationBarCommonPreview()
}

/*
 * Holds ready-made composable lambdas that together draw a sample screen of navigation bars. Small
 * icon lambdas are wrapped by button lambdas, and those are passed as slot content to the bar
 * composables in navigationBarsPreview, which is the entry point that draws everything. Every
 * button here has an empty click handler and every icon has a null content description, so the
 * sample neither reacts to taps nor announces its icons. The lambdas look each other up through
 * the object only when they run, so their declaration order does not matter.
 */
package ru.renlero.uikit.widgets.navigation_bar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Because each lambda is kept in a val, every caller gets the same instance instead of a new
 * lambda each time it is read.
 */
object ComposableSingletonsNavigationBarCommonPreviewKt {

    /**
     * Share glyph tinted with the theme's primary text color; contentDescription is null, so
     * accessibility services skip it.
     */
    val shareIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_m_share),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimary,
        )
    }

    /**
     * A single 48dp share button, used as the slot content of NavigationBarWithOptionalIcon below.
     */
    val shareIconButton: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            modifier = Modifier.size(48.dp),
            content = ComposableSingletonsNavigationBarCommonPreviewKt.shareIcon,
        )
    }

    /**
     * Draws the same thing as shareIcon but is a separate instance, so editing one leaves the
     * other unchanged.
     */
    val twoActionsShareIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_m_share),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimary,
        )
    }

    /**
     * Heart glyph for the second button of twoActions, tinted and unlabeled like the share icon.
     */
    val twoActionsHeartIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_m_heart),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimary,
        )
    }

    /**
     * Emits two 48dp buttons, share then heart, without any layout of its own, so the composable
     * that invokes this slot decides how they are arranged.
     */
    val twoActions: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            modifier = Modifier.size(48.dp),
            content = ComposableSingletonsNavigationBarCommonPreviewKt.twoActionsShareIcon,
        )

        IconButton(
            onClick = {},
            modifier = Modifier.size(48.dp),
            content = ComposableSingletonsNavigationBarCommonPreviewKt.twoActionsHeartIcon,
        )
    }

    /**
     * Icons for threeActions are their own instances rather than reused from twoActions, so the
     * two groups can be changed separately.
     */
    val threeActionsShareIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_m_share),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimary,
        )
    }

    val threeActionsHeartIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_m_heart),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimary,
        )
    }

    /**
     * Cart glyph, which appears only in the three-button groups.
     */
    val threeActionsCartIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_m_cart),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimary,
        )
    }

    /**
     * Works like twoActions with a cart button added third; all three buttons stay 48dp, so they
     * need 144dp of width if the slot lays them out in a row.
     */
    val threeActions: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            modifier = Modifier.size(48.dp),
            content = ComposableSingletonsNavigationBarCommonPreviewKt.threeActionsShareIcon,
        )

        IconButton(
            onClick = {},
            modifier = Modifier.size(48.dp),
            content = ComposableSingletonsNavigationBarCommonPreviewKt.threeActionsHeartIcon,
        )

        IconButton(
            onClick = {},
            modifier = Modifier.size(48.dp),
            content = ComposableSingletonsNavigationBarCommonPreviewKt.threeActionsCartIcon,
        )
    }

    /**
     * Icons for largeActions match the threeActions icons; only the buttons around them differ.
     */
    val largeActionsShareIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_m_share),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimary,
        )
    }

    val largeActionsHeartIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_m_heart),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimary,
        )
    }

    val largeActionsCartIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_m_cart),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimary,
        )
    }

    /**
     * Uses three 64dp buttons instead of 48dp ones, so a row of them spans 192dp; passed as
     * endContent to the last NavigationBar sample.
     */
    val largeActions: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            modifier = Modifier.size(64.dp),
            content = ComposableSingletonsNavigationBarCommonPreviewKt.largeActionsShareIcon,
        )

        IconButton(
            onClick = {},
            modifier = Modifier.size(64.dp),
            content = ComposableSingletonsNavigationBarCommonPreviewKt.largeActionsHeartIcon,
        )

        IconButton(
            onClick = {},
            modifier = Modifier.size(64.dp),
            content = ComposableSingletonsNavigationBarCommonPreviewKt.largeActionsCartIcon,
        )
    }

    /**
     * Draws eight navigation bar variants separated by 16dp spacers, using fixed sample title and
     * subtitle strings. The bars are emitted as siblings without a Column, so how they stack
     * depends on the layout that calls this lambda. The transparent background on each spacer
     * paints nothing, so only its height leaves a gap. The last two NavigationBar calls share the
     * same title and subtitle settings, one line each with ellipsis, and differ only in
     * endContent, which shows the bar both with and without large actions.
     */
    val navigationBarsPreview: @Composable () -> Unit = {
        NavigationBarWithBack(
            onNavigationClicked = {},
        )
        Spacer(
            modifier = Modifier.height(16.dp).background(Color.Transparent),
        )
        NavigationBarWithTitle(
            title = "Заголовок c каким-то текстом",
        )
        Spacer(
            modifier = Modifier.height(16.dp).background(Color.Transparent),
        )
        NavigationBarWithOptionalIcon(
            title = "Заголовок c каким-то текстом",
            onNavigationClicked = {},
            content = ComposableSingletonsNavigationBarCommonPreviewKt.shareIconButton,
        )
        Spacer(
            modifier = Modifier.height(16.dp).background(Color.Transparent),
        )
        NavigationBarWithCloseIcon(
            title = "Заголовок c каким-то текстом",
            onCloseClick = {},
        )
        Spacer(
            modifier = Modifier.height(16.dp).background(Color.Transparent),
        )
        NavigationBarWithBackIcon(
            title = "Заголовок c каким-то текстом",
            subtitle = "Подзаголовок c каким-то текстом",
            onNavigationClicked = {},
            content = ComposableSingletonsNavigationBarCommonPreviewKt.twoActions,
        )
        Spacer(
            modifier = Modifier.height(16.dp).background(Color.Transparent),
        )
        NavigationBarWithBackIcon(
            title = "Заголовок c каким-то текстом",
            subtitle = "Подзаголовок c каким-то текстом",
            onNavigationClicked = {},
            content = ComposableSingletonsNavigationBarCommonPreviewKt.threeActions,
        )
        Spacer(
            modifier = Modifier.height(16.dp).background(Color.Transparent),
        )
        NavigationBar(
            titleText = "Заголовок c каким-то текстом",
            titleColor = OzonTheme.colors.ozTextPrimary,
            titleStyle = OzonTheme.typography.bodyLBold,
            titleMaxLines = 1,
            titleOverflow = TextOverflow.Ellipsis,
            subtitleText = "Подзаголовок c каким-то текстом",
            subtitleColor = OzonTheme.colors.ozTextSecondary,
            subtitleStyle = OzonTheme.typography.bodyM,
            subtitleMaxLines = 1,
            subtitleOverflow = TextOverflow.Ellipsis,
            backgroundColor = OzonTheme.colors.ozBgSecondary,
        )
        Spacer(
            modifier = Modifier.height(16.dp).background(Color.Transparent),
        )
        NavigationBar(
            titleText = "Заголовок c каким-то текстом",
            titleColor = OzonTheme.colors.ozTextPrimary,
            titleStyle = OzonTheme.typography.bodyLBold,
            titleMaxLines = 1,
            titleOverflow = TextOverflow.Ellipsis,
            subtitleText = "Подзаголовок c каким-то текстом",
            subtitleColor = OzonTheme.colors.ozTextSecondary,
            subtitleStyle = OzonTheme.typography.bodyM,
            subtitleMaxLines = 1,
            subtitleOverflow = TextOverflow.Ellipsis,
            backgroundColor = OzonTheme.colors.ozBgSecondary,
            endContent = ComposableSingletonsNavigationBarCommonPreviewKt.largeActions,
        )
    }
}

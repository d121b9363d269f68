/*
 * Composable wrappers that set up the app's top navigation bars with theme colours, typography and
 * one-line ellipsized text, each for one screen style: back, title only, close, close icon, back
 * icon, or an optional end icon. All but NavigationBarWithClose pass their settings to
 * NavigationBar. NavigationBarWithClose builds its own bar with NavigationBarLayout so it can
 * animate between back and close buttons. Many parameters are other names for the same value, and
 * elvis chains resolve them: the first non-null name wins and a default fills in when none is
 * given.
 */
package ru.renlero.uikit.widgets.navigation_bar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * The back click is resolved in order onBack, onClick, onNavigationClicked, so onBack wins when
 * both it and onClick are given; with none of them the click does nothing. testTag goes to
 * contentDescription, not to a testTag modifier. The title may be null, and the end slot stays
 * empty.
 */
@Composable
fun NavigationBarWithBack(
    title: String? = null,
    onBack: (() -> Unit)? = null,
    testTag: String? = null,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onNavigationClicked: () -> Unit = {},
) {
    // Newer screens give a title, the back click as onBack or onClick and the back button's test
    // tag.
    NavigationBar(
        modifier = modifier,
        title = title,
        icon = painterResource(id = ru.renlero.seller_app.R.drawable.ic_m_back),
        onNavigationClick = onBack ?: onClick ?: onNavigationClicked,
        contentDescription = testTag,
        iconTint = OzonTheme.colors.ozTextPrimary,
        backgroundColor = OzonTheme.colors.ozBgSecondary,
        endContent = {},
    )
}

/**
 * Passes no navigation icon or click, so the navigation slot is left to NavigationBar's defaults.
 * The title is required. The subtitle is passed through even when null. The content lambda fills
 * the end slot.
 */
@Composable
fun NavigationBarWithTitle(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    content: @Composable () -> Unit = {},
) {
    NavigationBar(
        modifier = modifier,
        titleText = title,
        titleColor = OzonTheme.colors.ozTextPrimary,
        titleStyle = OzonTheme.typography.bodyLBold,
        titleMaxLines = 1,
        titleOverflow = TextOverflow.Ellipsis,
        subtitleText = subtitle,
        subtitleColor = OzonTheme.colors.ozTextSecondary,
        subtitleStyle = OzonTheme.typography.bodyM,
        subtitleMaxLines = 1,
        subtitleOverflow = TextOverflow.Ellipsis,
        backgroundColor = OzonTheme.colors.ozBgSecondary,
        endContent = content,
    )
}

/**
 * This is the only wrapper here that passes no modifier through and lays the bar out itself, so
 * its size, padding and background are fixed. onCloseClick is required, while the back click may
 * come from two parameter names.
 */
@Composable
fun NavigationBarWithClose(
    title: String,
    subtitle: String? = null,
    testTag: String? = null,
    isCloseVisible: Boolean = false,
    onNavigationClicked: (() -> Unit)? = null,
    onCloseClick: () -> Unit,
    actions: @Composable () -> Unit = {},
    // Screens of other kit versions pass the back click as onBackClick and say there is no divider
    // (this bar draws none).
    onBackClick: (() -> Unit)? = null,
    showDivider: Boolean = false,
) {
    // Shadows the parameter of the same name. An explicit onNavigationClicked wins over
    // onBackClick, and if both are null the back button's click does nothing.
    val onNavigationClicked = onNavigationClicked ?: onBackClick ?: {}
    // Modifier order matters: padding comes before background, so the 10dp side margins stay
    // uncoloured and only the inner 48dp-high area gets the secondary background. A null testTag
    // becomes an empty tag through orEmpty.
    NavigationBarLayout(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .height(48.dp)
            .background(OzonTheme.colors.ozBgSecondary)
            .testTag(testTag.orEmpty()),
        navigationIconComposable = {
            // The back and close buttons share one slot and swap with an animation.
            Box {
                // The two AnimatedVisibility blocks use opposite conditions on isCloseVisible, so
                // at rest exactly one button shows. While the flag changes, both can be drawn at
                // once, stacked in the Box, as one fades and scales out and the other in.
                AnimatedVisibility(
                    visible = !isCloseVisible,
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut(),
                ) {
                    // The button is 48dp square, the same as the bar's height, so the slot keeps
                    // its size whichever button is showing.
                    IconButton(
                        onClick = onNavigationClicked,
                        modifier = Modifier.size(48.dp),
                    ) {
                        Icon(
                            painter = painterResource(id = ru.renlero.seller_app.R.drawable.ic_m_back),
                            contentDescription = null,
                            tint = OzonTheme.colors.ozTextPrimary,
                        )
                    }
                }

                // Shows the close button when isCloseVisible is true; its click always goes to
                // onCloseClick, never to the resolved back click.
                AnimatedVisibility(
                    visible = isCloseVisible,
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut(),
                ) {
                    IconButton(
                        onClick = onCloseClick,
                        modifier = Modifier.size(48.dp),
                    ) {
                        Icon(
                            painter = painterResource(id = ru.renlero.seller_app.R.drawable.ic_m_close),
                            contentDescription = null,
                            tint = OzonTheme.colors.ozTextPrimary,
                        )
                    }
                }
            }
        },
        titleComposable = {
            Text(
                text = title,
                color = OzonTheme.colors.ozTextPrimary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = OzonTheme.typography.bodyLBold,
            )
        },
        subtitleComposable = {
            subtitle?.let { subtitle ->
                Text(
                    text = subtitle,
                    color = OzonTheme.colors.ozTextSecondary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = OzonTheme.typography.bodyM,
                )
            }
        },
        actions = actions,
    )
}

/**
 * The close button goes in the content slot, not the navigation slot, so it sits where actions go.
 * Both title and subtitle may be null. Other callers name the title centerTitle and the close
 * click onClick.
 */
@Composable
fun NavigationBarWithCloseIcon(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    backgroundColor: Color = OzonTheme.colors.ozBgSecondary,
    centerTitle: String? = null,
    onClick: (() -> Unit)? = null,
    onCloseClick: () -> Unit = onClick!!,
) {
    // title is used first and centerTitle only when title is null; if both are null the title is
    // null. The default for onCloseClick runs onClick!!, so a caller that passes neither
    // onCloseClick nor onClick gets a NullPointerException when the function is called.
    NavigationBar(
        modifier = modifier,
        titleText = title ?: centerTitle,
        titleColor = OzonTheme.colors.ozTextPrimary,
        titleStyle = OzonTheme.typography.bodyLBold,
        titleMaxLines = 1,
        titleOverflow = TextOverflow.Ellipsis,
        subtitleText = subtitle,
        subtitleColor = OzonTheme.colors.ozTextSecondary,
        subtitleStyle = OzonTheme.typography.bodyM,
        subtitleMaxLines = 1,
        subtitleOverflow = TextOverflow.Ellipsis,
        endContent = {
            IconButton(
                onClick = { onCloseClick() },
                modifier = Modifier
                    .wrapContentSize(),
            ) {
                // The close icon has no content description, and the button is wrapContentSize
                // rather than a fixed 48dp, unlike the buttons in NavigationBarWithClose.
                Icon(
                    painter = painterResource(id = ru.renlero.seller_app.R.drawable.ic_m_close),
                    contentDescription = null,
                    tint = OzonTheme.colors.ozTextPrimary,
                )
            }
        },
        backgroundColor = backgroundColor,
    )
}

/**
 * title and subtitle have no defaults, so every caller must name them, even as null. The default
 * onNavigationClicked uses !! on the chain onArrowBackClick, onBackClick, onClickBack: if none of
 * these is given and onNavigationClicked is not passed, the call throws.
 */
@Composable
fun NavigationBarWithBackIcon(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    navigationContentDescription: String? = null,
    onArrowBackClick: (() -> Unit)? = null,
    // onBackClick and onClickBack: the names other callers give onArrowBackClick
    onBackClick: (() -> Unit)? = null,
    onClickBack: (() -> Unit)? = null,
    onNavigationClicked: () -> Unit = (onArrowBackClick ?: onBackClick ?: onClickBack)!!,
    content: @Composable () -> Unit = {},
) {
    // navigationContentDescription reaches NavigationBar as contentDescription, next to the back
    // icon it presumably describes.
    NavigationBar(
        modifier = modifier,
        titleText = title,
        titleColor = OzonTheme.colors.ozTextPrimary,
        titleStyle = OzonTheme.typography.bodyLBold,
        titleMaxLines = 1,
        titleOverflow = TextOverflow.Ellipsis,
        subtitleText = subtitle,
        subtitleColor = OzonTheme.colors.ozTextSecondary,
        subtitleStyle = OzonTheme.typography.bodyM,
        subtitleMaxLines = 1,
        subtitleOverflow = TextOverflow.Ellipsis,
        icon = painterResource(id = ru.renlero.seller_app.R.drawable.ic_m_back),
        iconTint = OzonTheme.colors.ozTextPrimary,
        contentDescription = navigationContentDescription,
        backgroundColor = OzonTheme.colors.ozBgSecondary,
        onNavigationClick = onNavigationClicked,
        endContent = content,
    )
}

/**
 * Back-click precedence runs in the order the names appear: for example, passing both onClick and
 * onBackClick uses onClick. onNavigationClicked is used only when all five other names are null,
 * and by default it does nothing. There is no subtitle parameter, so this bar shows the title
 * alone.
 */
@Composable
fun NavigationBarWithOptionalIcon(
    title: String,
    onNavigationClicked: () -> Unit = {},
    navigationContentDescription: String? = null,
    modifier: Modifier = Modifier,
    onNavigationAction: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onBackPressed: (() -> Unit)? = null,
    onBackClicked: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    optionalIcon: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    // Screens of other kit versions name the back click onNavigationAction, onClick,
    // onBackPressed, onBackClicked or onBackClick, and the optional end icon icon, actions or optionalIcon.
    val onNavigation = onNavigationAction ?: onClick ?: onBackPressed ?: onBackClicked ?: onBackClick ?: onNavigationClicked
    // The end slot takes the first non-null of icon, actions and optionalIcon, falling back to
    // content, which is empty by default. Only one of them is shown: passing both icon and actions
    // drops actions.
    NavigationBar(
        modifier = modifier,
        titleText = title,
        titleColor = OzonTheme.colors.ozTextPrimary,
        titleStyle = OzonTheme.typography.bodyLBold,
        titleMaxLines = 1,
        titleOverflow = TextOverflow.Ellipsis,
        icon = painterResource(id = ru.renlero.seller_app.R.drawable.ic_m_back),
        iconTint = OzonTheme.colors.ozTextPrimary,
        contentDescription = navigationContentDescription,
        backgroundColor = OzonTheme.colors.ozBgSecondary,
        onNavigationClick = onNavigation,
        endContent = icon ?: actions ?: optionalIcon ?: content,
    )
}

/**
 * Private preview entry that only renders NavigationBarCommonPreview, so what it shows depends on
 * that function.
 */
@Composable
private fun NavigationBarPreview() {
    NavigationBarCommonPreview()
}

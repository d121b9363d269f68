/*
 * Draws the sign-in screen from a SignInViewState and hands each tap to the caller as a
 * SignInAction through onAction, keeping no state of its own. While isLoading is true only a
 * progress indicator is shown. Otherwise a column holds a logo area, two large buttons and two
 * small link buttons, and a banner shows the first pending side effect. Dismissing that banner
 * removes the entry from the state's snapshot list, so the screen writes into a list the caller
 * owns.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.sign_in

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.common.util.testTagsAsResourceId
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.OldDisclaimerContent
import ru.renlero.uikit.widgets.SmallBorderlessButton
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun SignInScreen(
    state: SignInViewState,
    onAction: (SignInAction) -> Unit
) {
    // The root test tag lets UI tests find the screen whatever branch is drawn.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("ozon_id_auth_screen")
    ) {
        // Loading replaces everything, the side-effect banner included, because the banner sits
        // inside the else branch.
        if (state.isLoading) {
            Progress()
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 12.dp)
            ) {
                // weight(1f) gives this box all the height the buttons below don't use. That
                // centres the logo in the free space and pushes the buttons to the bottom.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        modifier = Modifier.size(width = 268.dp, height = 36.dp),
                        painter = painterResource(id = R.drawable.auth_image_logo),
                        contentDescription = null
                    )
                }
                // Only this button gets test tags; a tap emits LogInAction.
                AppButtonLWithSubtitle(
                    modifier = Modifier
                        .testTagsAsResourceId()
                        .testTag("auth_button_log_in")
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.auth_sign_in_login_label),
                    onClick = { onAction.invoke(SignInAction.LogInAction) }
                )
                columnSpacerHeight(16f)

                AppButtonLSecondarySubtitle(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.auth_sign_in_sign_up_label),
                    onClick = { onAction.invoke(SignInAction.SignUpAction) }
                )
                columnSpacerHeight(40f)
                // The two link buttons emit PersonalDataAction and HelpAction in that order,
                // separated by smaller spacing than the gap above them.
                LinkSBorderlessButton(
                    labelId = R.string.auth_sign_in_process_personal_data_label,
                    onClick = { onAction.invoke(SignInAction.PersonalDataAction) }
                )
                columnSpacerHeight(14f)
                LinkSBorderlessButton(
                    labelId = R.string.auth_sign_in_help_label,
                    onClick = { onAction.invoke(SignInAction.HelpAction) }
                )
            }
            // Only the oldest pending side effect is shown; dismissing it removes it from the state.
            val first = remember(state.sideEffects) { state.sideEffects.firstOrNull() }
            // The banner is drawn after the column in the same Box, so it overlaps the column at
            // the Box's default top-start alignment rather than taking layout space.
            if (first != null) {
                // key uses the side effect's uuid to tell messages apart.
                SwipeableBradeLinContainer(
                    modifier = Modifier
                        .padding(horizontal = 8.dp),
                    onDismiss = {
                        state.sideEffects.remove(first)
                    },
                    key = first.uuid
                ) {
                    // Only the disclaimer type and text come from the side effect. The text is
                    // resolved from its resource during composition, and icon and colours are
                    // fixed.
                    OldDisclaimerContent(
                        type = first.type,
                        text = first.textMessage.resolveCompose(),
                        iconRes = R.drawable.ic_m_exclamation,
                        iconColor = OzonTheme.colors.ozTextPrimaryNegative,
                        backgroundColor = OzonTheme.colors.ozBgNotification,
                        textColor = OzonTheme.colors.ozTextPrimaryNegative
                    )
                }
            }
        }
    }
}

/**
 * Declared on ColumnScope so it can centre itself horizontally. Because clickable comes after
 * padding, the 24dp side padding is outside the tap area.
 */
@Composable
fun ColumnScope.LinkSBorderlessButton(@StringRes labelId: Int, onClick: () -> Unit) {
    SmallBorderlessButton(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = 24.dp)
            .clickable(onClick = onClick),
        label = stringResource(id = labelId),
        textStyle = OzonTheme.typography.bodyM,
        color = OzonTheme.colors.ozCtrlPrimary
    )
}

/**
 * The default state is not loading and has no side effects, so the preview shows the buttons with
 * no banner.
 */
@Composable
private fun SignInScreenPreview() {
    // The theme wrapper supplies the colours and typography that the screen reads.
    OzonTheme {
        SignInScreen(state = SignInViewState(), onAction = {})
    }
}

/*
 * Renders the company-binding registration step as a stateless Compose screen driven only by a
 * BindCompanyViewState and one onAction callback. A column holding the close button, title,
 * description and email field fills the screen, and BottomBar is pinned over its lower edge inside
 * one Box. Every interaction becomes a BindCompanyAction passed upward rather than handled here.
 * While state.isLoading is true, a full-screen overlay with a progress indicator covers
 * everything.
 */
package ru.renlero.seller.registration2.bindCompany.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLTextAction
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.VerticalSpacer

import registration3.InputValidation

/**
 * Holds no state of its own, so the display changes only when the caller passes a new state. Typed
 * text reaches state.email only after the owner of onAction handles OnEmailChanged.
 */
@Composable
fun BindCompanyScreen(
    state: BindCompanyViewState,
    onAction: (BindCompanyAction) -> Unit,
) {
    // Children are drawn in order, so the loading overlay added last sits on top of both the
    // column and the bottom bar.
    Box {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Aligned to the end of the centred column, so the cross icon sits at the top right.
            // It sends OnBackClicked, not the OnCloseClicked used by the bottom bar.
            IconButton(
                modifier = Modifier
                    .align(Alignment.End)
                    .wrapContentSize(),
                onClick = { onAction(BindCompanyAction.OnBackClicked) },
                content = {
                    Image(
                        painter = painterResource(id = R.drawable.seller_icon_24_cross),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(OzonTheme.colors.ozBlackAndWhite),
                    )
                },
            )
            VerticalSpacer(24)
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.registration_bind_company_title),
                style = OzonTheme.typography.headL,
                textAlign = TextAlign.Center,
            )
            VerticalSpacer(12)
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.registration_bind_company_description),
                style = OzonTheme.typography.bodyL,
                textAlign = TextAlign.Center,
            )
            VerticalSpacer(36)
            // Maps the validation result to the field's error text: Valid yields the
            // registration_validation_error_empty string, IncorrectInput yields its own message,
            // and any other value gives null.
            val errorText =
                when (val emailError = state.emailError) {
                    InputValidation.Valid -> stringResource(R.string.registration_validation_error_empty)
                    is InputValidation.IncorrectInput -> emailError.text.asString()
                    else -> null
                }
            HintEditText(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = state.email,
                hint = stringResource(R.string.registration_bind_company_email),
                errorText = errorText,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email),
                onTextChange = { onAction(BindCompanyAction.OnEmailChanged(it)) },
            )
        }

        // Aligned within the Box rather than placed in the column, so it stays at the bottom of
        // the screen whatever the column's height, and it can overlap the column's lower part.
        BottomBar(
            modifier = Modifier.align(Alignment.BottomCenter),
            onAction = onAction,
        )

        if (state.isLoading) {
            // The clickable with an empty handler consumes taps, so nothing underneath can be
            // pressed while loading.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = OzonTheme.colors.ozParandja)
                    .clickable(
                        enabled = true,
                        onClick = { },
                    ),
            ) {
                Progress()
            }
        }
    }
}

/**
 * The caller's modifier supplies the alignment; padding is appended to it here.
 */
@Composable
private fun BottomBar(
    modifier: Modifier,
    onAction: (BindCompanyAction) -> Unit,
) {
    Row(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 12.dp),
    ) {
        AppButtonLTextAction(
            text = stringResource(id = R.string.registration_bind_company_back),
            onClick = { onAction(BindCompanyAction.OnCloseClicked) },
        )
        // The weighted spacer takes all leftover width, which pushes the back button to the start
        // and the enter button to the end.
        Spacer(Modifier.weight(weight = 1f))
        AppButtonLWithSubtitle(
            text = stringResource(id = R.string.registration_bind_company_enter),
            onClick = { onAction(BindCompanyAction.OnSubmitClicked) },
        )
    }
}

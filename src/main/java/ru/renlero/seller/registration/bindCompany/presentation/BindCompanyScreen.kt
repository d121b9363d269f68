/*
 * Draws the company-binding step of registration from a BindCompanyViewState and turns each user
 * gesture into a BindCompanyAction passed to onAction. The screen holds no state of its own, so
 * the email field shows only what the caller puts back into state.email. A Box stacks the main
 * column, the bottom bar and an optional loading overlay, and later children are drawn above
 * earlier ones.
 */
package ru.renlero.seller.registration.bindCompany.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLTextAction
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.columnSpacerHeight

import app.model2.InputValidation

@Composable
fun BindCompanyScreen(
  state: BindCompanyViewState,
  onAction: (action: BindCompanyAction) -> Unit,
) {

  // Keep the overlay as the last child of this Box so it is drawn above the column and the bottom
  // bar.
  Box(modifier = Modifier) {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Aligned to the column's end, so the close icon sits at the top-right while the other
      // children stay centred.
      IconButton(
        onClick = { onAction(BindCompanyAction.Close) },
        modifier = Modifier
          .align(Alignment.End)
          .wrapContentSize(),
        content = { Icon(imageVector = Icons.Default.Close, contentDescription = null) }
      )
      columnSpacerHeight(bindCompanyHeaderHeight)
      Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(R.string.registration_bind_company_title),
        textAlign = TextAlign.Center,
        style = OzonTheme.typography.headL,
      )
      columnSpacerHeight(bindCompanyHeaderSubtitleHeight)
      Text(
        text = stringResource(R.string.registration_bind_company_description),
        modifier = Modifier.padding(horizontal = 16.dp),
        textAlign = TextAlign.Center,
        style = OzonTheme.typography.bodyL,
      )
      columnSpacerHeight(bindCompanyCommonSpacerHeight)
      // Error mapping: Empty shows the localized empty-field message, IncorrectInput shows its own
      // text resolved through asString(), and any other value, including null, shows no error.
      // Each edit emits OnEmailChanged, and the field updates only once the caller supplies a new
      // state.email.
      HintEditText(
        error = when (val inputResult = state.emailError) {
          InputValidation.Empty -> stringResource(R.string.registration_validation_error_empty)
          is InputValidation.IncorrectInput -> (inputResult.text).asString()
          else -> null
        },
        modifier = Modifier.padding(horizontal = 16.dp),
        text = state.email,
        hint = stringResource(R.string.registration_bind_company_email),
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email)
      ) { input ->
        onAction(BindCompanyAction.OnEmailChanged(input))
      }
    }
    // Placed on the Box rather than in the column, so it stays pinned to the bottom and can
    // overlap long column content.
    BottomBar(
      modifier = Modifier.align(Alignment.BottomCenter),
      onAction = onAction
    )
    if (state.isLoading) {
      // The overlay fills the whole screen, and its no-op clickable consumes taps, so the buttons
      // underneath cannot fire while loading.
      Box(
        modifier = Modifier
          .fillMaxSize()
          .background(OzonTheme.colors.ozParandja)
          .clickable(
            //block click events behind loading
            enabled = true,
            onClick = {}
          ),
        contentAlignment = Alignment.TopStart
      ) {
        Progress()
      }
    }
  }
}

/**
 * Sends Back from the left button and SubmitEmail from the right one.
 */
@Composable
private fun BottomBar(modifier: Modifier, onAction: (action: BindCompanyAction) -> Unit) {
  Row(
    modifier = modifier.padding(horizontal = bottomBarHorizontalPadding.dp, vertical = bottomBarVerticalPadding.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    AppButtonLTextAction(
      text = stringResource(R.string.registration_bind_company_back),
      onClick = { onAction(BindCompanyAction.Back) }
    )
    // The weight takes all the remaining row width, pushing the submit button to the right edge
    // and leaving the back button at the left.
    Spacer(modifier = Modifier.weight(buttonWidthWeight))
    AppButtonLWithSubtitle(
      text = stringResource(R.string.registration_bind_company_enter),
      onClick = { onAction(BindCompanyAction.SubmitEmail) }
    )
  }
}

/**
 * Previews the idle screen with an empty email and no validation error.
 */
@Composable
@Preview
private fun BindCompanyScreenPreview() {
  OzonTheme {
    BindCompanyScreen(
      state = BindCompanyViewState(isLoading = false, email = "", emailError = null),
      onAction = {}
    )
  }
}


/**
 * Spacer heights passed to columnSpacerHeight.
 */
private const val bindCompanyHeaderHeight = 24

private const val bindCompanyHeaderSubtitleHeight = 12

private const val bindCompanyCommonSpacerHeight = 36

private const val buttonWidthWeight = 1f

/**
 * Converted to dp in BottomBar's padding.
 */
private const val bottomBarHorizontalPadding = 24

private const val bottomBarVerticalPadding = 12

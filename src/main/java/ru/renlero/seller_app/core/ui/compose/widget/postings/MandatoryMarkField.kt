/*
 * Renders a single text input whose value is held by the caller: every edit, and the clear button,
 * go back through inputAction, and the field shows only the text it is given. The trailing slot
 * shows a clear button, a caller-supplied icon that receives the current text through iconAction,
 * or nothing, depending on the text and the icon flags. An animated error message appears below
 * only when the state is not NONE, the message is not blank, the field is enabled, and there is
 * text or forceIconClearButton is set. Focus is tracked locally to decide when the label also
 * serves as the placeholder, and each change is reported to onFocusChange.
 */
package ru.renlero.seller_app.core.ui.compose.widget.postings

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MandatoryMarkField(
  modifier: Modifier = Modifier,
  text: String,
  @DrawableRes iconRes: Int? = null,
  iconAction: (String) -> Unit,
  inputAction: (String) -> Unit,
  enabled: Boolean = true,
  readOnly: Boolean = false,
  singleLine: Boolean = true,
  forceIconClearButton: Boolean = false,
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  keyboardActions: KeyboardActions = KeyboardActions.Default,
  errorText: String = "",
  onFocusChange: (Boolean) -> Unit = {},
  onGloballyPositioned: (coordinates: LayoutCoordinates) -> Unit = {},
  hideIcon: Boolean = false,
  placeholder: String,
  maxLines: Int = 30,
  permanentIcon: Boolean = false,
  state: MandatoryMarkFieldState = MandatoryMarkFieldState.NONE,
  textStyle: TextStyle = OzonTheme.typography.bodyL,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  label: @Composable () -> Unit = { LabelPlaceholder(placeholder) },
  accessibilityLabel: String? = null
) {
  val focusRequester = remember { FocusRequester() }
  // Starts as true, so the label is not also passed as a placeholder until a focus callback
  // reports the field as unfocused; rememberSaveable keeps the value when the screen is recreated.
  var isFocused by rememberSaveable { mutableStateOf(true) }

  val colors = OzonTheme.colors
  val textColor = when {
    enabled -> colors.ozTextPrimary
    else -> colors.ozTextSecondary
  }

  // Example: with a non-NONE state and errorText set, an empty text hides the error unless
  // forceIconClearButton is true, and a disabled field never shows it.
  val showError = state != MandatoryMarkFieldState.NONE && errorText.isNotBlank() && enabled &&
    (text.isNotEmpty() || forceIconClearButton)

  // Feeds the error indicator and error label entries below, and is Unspecified while no error is
  // shown.
  val errorTextColor = when {
    showError -> state.textColor()
    else -> Color.Unspecified
  }

  // The decoration box below always receives isError = true, so it reads the error entries here,
  // while indicatorLine reads them only when showError is true.
  val fieldColors = TextFieldDefaults.textFieldColors(
    textColor = colors.ozTextPrimary,
    backgroundColor = colors.ozBgSecondary,
    cursorColor = colors.ozAccentPrimary,
    focusedIndicatorColor = Color.Unspecified,
    unfocusedIndicatorColor = Color.Unspecified,
    disabledIndicatorColor = Color.Unspecified,
    errorIndicatorColor = errorTextColor,
    errorLabelColor = errorTextColor
  )

  // BasicTextField, indicatorLine and the decoration box share this one source, so all three see
  // the same focus and press interactions.
  val interactionSource = remember { MutableInteractionSource() }

  // A clear button while there is text (unless the custom icon is requested), otherwise the custom icon
  val trailingIcon: (@Composable () -> Unit)? = when {
    // permanentIcon keeps the custom icon in the trailing slot, overriding every other icon option.
    permanentIcon && iconRes != null -> {
      {
        // iconRes is non-null in this branch, and the action hands the current text to the caller.
        Icon(iconRes = iconRes, action = { iconAction(text) }, enabled = enabled, tint = textColor)
      }
    }
    // The condition groups as (text not empty and not hideIcon) or iconRes null. Examples: "ab"
    // with hideIcon false gives the clear button; "" with no iconRes gives no icon; "ab" with
    // hideIcon true and an iconRes falls to the custom icon.
    text.isNotEmpty() && !hideIcon || iconRes == null -> {
      when (text.isNotEmpty()) {
        true -> {
          {
            // Clearing sends "" through inputAction, the same path as typing, so the field empties
            // once the caller's state takes the new value.
            Icon(
              iconRes = R.drawable.ic_m_cancel,
              action = { inputAction("") },
              enabled = enabled,
              tint = textColor
            )
          }
        }

        false -> null
      }
    }

    else -> {
      {
        Icon(
          iconRes = iconRes,
          action = { iconAction(text) },
          enabled = enabled,
          tint = textColor
        )
      }
    }
  }
  Column(verticalArrangement = Arrangement.Top, modifier = modifier) {
    // The field is controlled: it displays only text and reports edits to inputAction, so input
    // the caller does not store does not stay on screen.
    BasicTextField(
      value = text,
      onValueChange = inputAction,
      modifier = with(TextFieldDefaults) {
        // clip comes before background, so the background follows the rounded 6dp corners.
        Modifier
          .fillMaxWidth()
          .clip(RoundedCornerShape(6.dp))
          .background(colors.ozBgPrimary)
          .height(48.dp)
          .focusRequester(focusRequester)
          .onGloballyPositioned { onGloballyPositioned(it) }
          .onFocusChanged {
            // The value is stored first so that the placeholder choice in the decoration box
            // follows focus, and then it is forwarded to the caller.
            isFocused = it.isFocused
            onFocusChange(isFocused)
          }
          .indicatorLine(
            enabled = enabled,
            isError = showError,
            interactionSource = interactionSource,
            colors = fieldColors,
            focusedIndicatorLineThickness = 2.dp,
            unfocusedIndicatorLineThickness = 2.dp
          )
          .semantics { contentDescription = accessibilityLabel ?: "" }
      },
      enabled = enabled,
      readOnly = readOnly,
      textStyle = textStyle.copy(color = textColor),
      keyboardOptions = keyboardOptions,
      keyboardActions = keyboardActions,
      singleLine = singleLine,
      maxLines = maxLines,
      visualTransformation = visualTransformation,
      interactionSource = interactionSource,
      cursorBrush = Brush.linearGradient(0f to colors.ozAccentPrimary, 1f to colors.ozAccentPrimary),
      decorationBox = { innerTextField ->
        TextFieldDefaults.TextFieldDecorationBox(
          value = text,
          innerTextField = innerTextField,
          enabled = enabled,
          singleLine = singleLine,
          visualTransformation = VisualTransformation.None,
          interactionSource = interactionSource,
          isError = true,
          label = label,
          placeholder = if (!isFocused) label else null,
          trailingIcon = trailingIcon,
          leadingIcon = null,
          colors = fieldColors,
          contentPadding = PaddingValues(start = 12.dp, top = 18.dp, end = 12.dp, bottom = 6.dp)
        )
      }
    )

    // The error block appears and disappears with an animation as showError changes, and its text
    // color comes from the state.
    AnimatedVisibility(visible = showError) {
      Column {
        Spacer(modifier = Modifier.height(4.dp))
        Text(
          text = errorText,
          modifier = Modifier.padding(horizontal = 16.dp),
          color = state.textColor(),
          style = OzonTheme.typography.bodyM
        )
      }
    }
  }
}

/**
 * This shares its name with Material's Icon and wraps it in a clickable 24dp button; the inner
 * call resolves to Material's Icon because it passes a painter.
 */
@Composable
fun Icon(
  action: () -> Unit,
  enabled: Boolean,
  @DrawableRes iconRes: Int,
  tint: Color
) {
  IconButton(onClick = action, enabled = enabled, modifier = Modifier.size(24.dp)) {
    Icon(
      painter = painterResource(iconRes),
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      tint = tint
    )
  }
}

/**
 * This is the default label, which the field also shows as the placeholder while unfocused.
 */
@Composable
fun LabelPlaceholder(placeholder: String) {
  Text(text = placeholder, color = OzonTheme.colors.ozTextSecondary)
}

@Preview
@Composable
private fun MandatoryMarkFieldPreview() {
  OzonTheme {
    MandatoryMarkField(text = "", iconAction = {}, inputAction = {}, placeholder = "")
  }
}

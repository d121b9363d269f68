/*
 * Draws the product attribute editing screen from an AttrsViewState and sends every user
 * interaction back through the single onAction callback, so the composable keeps no state of its
 * own. The load status picks the body: attribute content with a bottom button while Ready or
 * Loading, an error block for ErrorStatus, and an empty area for any other status. The previews
 * render each of these states, plus two notification texts, inside OzonTheme.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsLoadStatus
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

@Composable
internal fun EditAttrsScreen(
  viewState: AttrsViewState,
  onAction: (AttrsAction) -> Unit
) {
  val title = stringResource(R.string.product_characteristics_title)
  // The status is read once, so every branch below tests the same value.
  val status = viewState.screenState
  // When complexes is null, the list area stays empty but the divider and the bottom button are
  // still drawn.
  val attrs1 = viewState.complexes
  Column(modifier = Modifier.background(color = OzonTheme.colors.ozBgSecondary)) {
    // Back press sends ClearAttrs. The two icon buttons send OnRetry and OnAttrsCleared.
    NavigationBarWithOptionalIcon(title = title,
      onBackPressed = {
        onAction(AttrsAction.ClearAttrs)
      },
      modifier = Modifier.testTag("products_edit_create_attrs_title"),
      optionalIcon = {
        IconButton(onClick = {
          onAction(AttrsAction.OnRetry)
        }) {
        }
        IconButton(onClick = {
          onAction(AttrsAction.OnAttrsCleared)
        }) {
        }
      })
    // weight(1f) makes this box fill the height left below the navigation bar.
    Box(modifier = Modifier.weight(1f),
      contentAlignment = Alignment.TopStart) {
      // Loading shows the same content as Ready, so the list stays visible under the fading
      // overlay drawn after this column.
      if (status is AttrsLoadStatus.Ready || status is AttrsLoadStatus.Loading) {
        Column() {
          // This inner weight makes the list take the space above the divider and button, which
          // keeps the button at the bottom.
          Box(modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart) {
            attrs1?.let {
              AttrsContent(complexes = it, showCopyDisclaimer = false,
                onAction = onAction)
            }
          }
          Divider(color = OzonTheme.colors.ozSeparator)
          columnSpacerHeight(8)
          // onClick checks bottomButtonEnabled again, so OnLoadAttrsRetry is sent only while the
          // button is enabled.
          AppButtonLWithSubtitle(modifier = Modifier.fillMaxWidth().padding(start = 16.dp,
            end = 16.dp, bottom = 16.dp), enabled = viewState.bottomButtonEnabled,
            text = stringResource(R.string.product_characteristics_bottom_button),
            onClick = {
              if (viewState.bottomButtonEnabled) onAction(AttrsAction.OnLoadAttrsRetry)
            })
        }
        // Overlay drawn above the content while the status is Loading
        androidx.compose.animation.AnimatedVisibility(visible = status is AttrsLoadStatus.Loading,
          enter = fadeIn(), exit = fadeOut()) {
        }
      } else if (status is AttrsLoadStatus.ErrorStatus) {
        // The refresh button of the error block sends OnBackClick.
        ErrorMessageWithAction(errorTitle = R.string.error_load_data,
          errorIcon = R.drawable.errors,
          errorDescription = R.string.error_check_connection_and_refresh,
          errorBtn = R.string.error_refresh_label, onClick = {
            onAction(AttrsAction.OnBackClick)
          })
      }
    }
  }
}

@Preview
@Composable
private fun EditAttrsScreenErrorPreview() {
  OzonTheme() {
    // A network error status with null complexes exercises the error branch.
    EditAttrsScreen(AttrsViewState(complexes = null,
      screenState = AttrsLoadStatus.ErrorStatus.NetworkErrorStatus),
      {})
  }
}

@Preview
@Composable
private fun EditAttrsScreenLongPopupPreview() {
  OzonTheme() {
    Notification(text = stringResource(R.string.product_characteristics_check_limit_popup))
  }
}

@Preview
@Composable
private fun EditAttrsScreenShortPopupPreview() {
  OzonTheme() {
    Notification(text = stringResource(R.string.error_data))
  }
}

@Preview
@Composable
private fun EditAttrsScreenContentPreview() {
  OzonTheme() {
    // An empty but non-null list means AttrsContent is still called, just with no items.
    EditAttrsScreen(
      AttrsViewState(screenState = AttrsLoadStatus.Ready, complexes = emptyList()), {})
  }
}

@Preview
@Composable
private fun EditAttrsScreenLoadingPreview() {
  OzonTheme() {
    // Loading with null complexes shows the overlay and the button but no list.
    EditAttrsScreen(AttrsViewState(screenState = AttrsLoadStatus.Loading, complexes = null),
      {})
  }
}

/*
 * Renders a selection dialog with rounded top corners, a slide indicator, a header row and a radio
 * list, all drawn from a PickRadioGroupDialogViewState. The screen holds no state of its own:
 * every user choice goes out through onAction as Dismiss, SelectItem or SelectNativeItem, and the
 * caller must feed the updated state back in. Which of the two radio widgets appears depends only
 * on whether the labeled item list is empty.
 */
package ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation.PickRadioGroupAction.Dismiss
import ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation.PickRadioGroupAction.SelectItem
import ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation.PickRadioGroupAction.SelectNativeItem
import ru.renlero.seller_app.core.ui.compose.widget.common.LabeledItem
import ru.renlero.seller_app.core.ui.compose.widget.common.ModelItem
import ru.renlero.seller_app.core.ui.compose.widget.common.NativeRadioGroup
import ru.renlero.seller_app.core.ui.compose.widget.common.RadioGroup
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicator

/**
 * Stateless entry point; any change to what is shown must come through a new state value, and
 * every interaction is reported only through onAction.
 */
@Composable
fun PickRadioGroupDialogScreen(
    state: PickRadioGroupDialogViewState,
    onAction: (PickRadioGroupAction) -> Unit
) {
    // Wrapping the lambdas in remember keyed on onAction keeps the same instances across
    // recompositions, so child widgets see unchanged parameters unless the caller passes a
    // different onAction.
    val onCancelClick = remember(onAction) { { onAction(Dismiss) }  }
    val onItemClick = remember(onAction) { { item: LabeledItem -> onAction(SelectItem(item)) } }
    val onNativeItemClick = remember(onAction) { { item: ModelItem -> onAction(SelectNativeItem(item)) } }
    // Forwards nested scroll events to an enclosing View-based scroll parent, so scrolling inside
    // this Compose content can interoperate with the hosting View hierarchy.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    // Clipping comes first so the surface and its content are cut to the 14dp top corners; the
    // test tag identifies the root for UI tests.
    Surface(modifier = Modifier
        .clip(RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp))
        .nestedScroll(nestedScrollConnection)
        .semantics { testTag = "pick_root_screen" }) {

        Column(
            modifier = Modifier.background(OzonTheme.colors.ozBgSecondary),
            verticalArrangement = Arrangement.Top
        ) {
            SlideIndicator()
            // The Box lets the centered title and the start-aligned cancel text share one row and
            // overlap, rather than being laid out side by side.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = state.title.asString(),
                    style = OzonTheme.typography.bodyLBold,
                    color = OzonTheme.colors.ozTextPrimary,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
                // The cancel text is only composed when the state asks for it; without it the user
                // has no Dismiss action from this header.
                if (state.needShowCancelButton) {
                    Text(
                        text = stringResource(R.string.cancel),
                        style = OzonTheme.typography.bodyL,
                        color = OzonTheme.colors.ozAccentPrimary,
                        modifier = Modifier
                            .padding(12.dp, 0.dp, 0.dp, 0.dp)
                            .align(Alignment.TopStart)
                            .clickable(onClick = onCancelClick)
                            .semantics { testTag = "pick_cancel_button" }
                    )
                }
            }

            // This spacer plus the radio group's 14dp top padding give 28dp between the header and
            // the first option.
            Spacer(modifier = Modifier.height(14.dp))
            // Labeled items take precedence; the native list is shown only when there are none
            if (state.items.isNotEmpty())
                // Both branches get the same padding, disabled flag and test tag, so tests can use
                // "radio_button" whichever list is shown.
                RadioGroup(
                    modifier = Modifier.padding(start = 0.dp, top = 14.dp, end = 0.dp, bottom = 16.dp),
                    list = state.items,
                    isDisabled = state.isNotSelected,
                    onItemClick = onItemClick,
                    testTag = "radio_button"
                )
            else
                NativeRadioGroup(
                    modifier = Modifier.padding(start = 0.dp, top = 14.dp, end = 0.dp, bottom = 16.dp),
                    list = state.nativeItems,
                    isDisabled = state.isNotSelected,
                    onItemClick = onNativeItemClick,
                    testTag = "radio_button"
                )
            // Adds to the group's 16dp bottom padding, leaving 32dp below the last option.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

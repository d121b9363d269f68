/*
 * Renders the entrepreneur's second requisites step as a scrolling column of four text fields:
 * OGRNIP, last name, first name and middle name. The composable keeps no text state of its own.
 * Each field shows the matching property of content and, on every edit, sends the new text to
 * onAction wrapped in that field's RequisitesSecondStepAction. The caller must pass updated
 * content back in for typed text to appear on screen, so every keystroke makes a loop through
 * whoever handles the actions.
 */
package ru.renlero.seller.registration2.requisities.secondStep.presentation.widgets

import androidx.activity.result.ThemeBackgrounds
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import requisites3.RequisitesSecondStepData
import ru.renlero.seller.registration2.requisities.secondStep.presentation.RequisitesSecondStepAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.presentation.hitch.hitchVerticalScroll
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.columnSpacerHeight
import androidx.compose.ui.res.stringResource

@Composable
internal fun EntrepreneurSecondStepContent(
    content: RequisitesSecondStepData,
    onAction: (RequisitesSecondStepAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is the base of the chain, and scrolling is added to it. The background
    // and padding helpers then wrap the result, and the Column receives the finished chain.
    Column(
        modifier = AppUtils.paddingSymmetric(
            ThemeBackgrounds.primaryBackground(OzonTheme, currentComposer, 8, modifier.hitchVerticalScroll(rememberScrollState())),
            16f,
            0.0f,
            2,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This is read from the composition local inside the Column body. Every field's keyboard
        // callback below captures it, so all four fields share one focus manager.
        val focusManager = LocalFocusManager.current

        // The gap above the first field is larger than the 28 dp gaps between the fields that
        // follow.
        columnSpacerHeight(height = 40.dp)

        // Only this field asks for a numeric keyboard; the three name fields use text keyboards.
        // Input is not filtered here, so any text HintEditText hands to onTextChange reaches
        // OgrnipChanged unchanged.
        HintEditText(
            text = content.ogrnip,
            hint = stringResource(id = R.string.registration_requisites_2_ogrnip_hint),
            maxLines = 2,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.moveFocus(FocusDirection.Down)
                },
            ),
            onTextChange = {
                onAction(RequisitesSecondStepAction.OgrnipChanged(it))
            },
        )

        columnSpacerHeight(height = 28.dp)

        // Same shape as the field above, except for a text keyboard and LastNameChanged as the
        // emitted action.
        HintEditText(
            text = content.lastName,
            hint = stringResource(id = R.string.registration_requisites_2_last_name_hint),
            maxLines = 2,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.moveFocus(FocusDirection.Down)
                },
            ),
            onTextChange = {
                onAction(RequisitesSecondStepAction.LastNameChanged(it))
            },
        )

        columnSpacerHeight(height = 28.dp)

        // First name field, emitting FirstNameChanged. The fields appear in the order they are
        // declared here.
        HintEditText(
            text = content.firstName,
            hint = stringResource(id = R.string.registration_requisites_2_first_name_hint),
            maxLines = 2,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.moveFocus(FocusDirection.Down)
                },
            ),
            onTextChange = {
                onAction(RequisitesSecondStepAction.FirstNameChanged(it))
            },
        )

        columnSpacerHeight(height = 28.dp)

        // middleName is nullable in the data, and null is shown as an empty field. Once the user
        // types, MiddleNameChanged carries the typed text back to the caller.
        HintEditText(
            text = content.middleName ?: "",
            hint = stringResource(id = R.string.registration_requisites_2_first_middle_hint),
            maxLines = 2,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.moveFocus(FocusDirection.Down)
                },
            ),
            onTextChange = {
                onAction(RequisitesSecondStepAction.MiddleNameChanged(it))
            },
        )
    }
}

/*
 * Renders the self-employed seller's second requisites step. It uses the same scrolling, themed
 * column as the entrepreneur variant, but holds a single passport-data field. The field shows
 * content.passportData and reports each edit to onAction as PassportDataChanged. Storing the value
 * is left to the caller, which must pass updated content back for the text to change on screen.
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
internal fun SelfEmployedSecondStepContent(
    content: RequisitesSecondStepData,
    onAction: (RequisitesSecondStepAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The modifier chain matches the entrepreneur screen: the caller's modifier is the base,
    // scrolling is added to it, and the background and padding helpers wrap the result. This keeps
    // both step variants visually alike.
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
        val focusManager = LocalFocusManager.current

        columnSpacerHeight(height = 40.dp)

        // A numeric keyboard is requested for passport data, but the input itself is not
        // restricted here. Whatever text arrives from HintEditText is forwarded as is.
        HintEditText(
            text = content.passportData,
            hint = stringResource(id = R.string.registration_requisites_2_passport_hint),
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
                onAction(RequisitesSecondStepAction.PassportDataChanged(it))
            },
        )
    }
}

/*
 * Renders the legal-entity variant of the second requisites step as a vertically scrolling column
 * of six single-purpose text fields: company name, KPP, OGRN, and the general director's last,
 * first and middle name. Each field shows a value read from RequisitesSecondStepData and reports
 * every edit upward through onAction, wrapped in the matching RequisitesSecondStepAction subtype.
 * The column keeps no text state of its own, so what each field shows always comes from the
 * content passed in. A private preview renders the column inside OzonTheme with sample values.
 */
package ru.renlero.seller.registration2.requisities.secondStep.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import requisites3.RequisitesSecondStepData
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.registration2.requisities.secondStep.presentation.RequisitesSecondStepAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.presentation.hitch.hitchVerticalScroll
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Stateless entry point: content supplies the current text of every field and onAction receives
 * one action per edit, carrying the field's new text; modifier is applied to the outer column
 * before scrolling and padding are added.
 */
@Composable
fun EntitySecondStepContent(
    content: RequisitesSecondStepData,
    onAction: (RequisitesSecondStepAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The scroll state is remembered so the scroll position survives recomposition, and the
    // horizontal padding of 16.dp comes after the scroll modifier in the chain, giving every field
    // the same side inset.
    Column(
        modifier = modifier
            .hitchVerticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Read once per composition and captured by every field's onDone lambda, so all six fields
        // share the same focus manager.
        val focusManager = LocalFocusManager.current
        // The first field gets a 40f gap above it, and every later field is preceded by a smaller
        // 28f gap.
        columnSpacerHeight(40f)
        // Company name uses the text keyboard and may wrap to two lines; each change is sent as
        // CompanyNameChanged with the field's new text.
        HintEditText(
            text = content.companyName,
            hint = stringResource(R.string.registration_requisites_2_company_name_hint),
            isError = false,
            maxLines = 2,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            onTextChange = { onAction(RequisitesSecondStepAction.CompanyNameChanged(it)) },
            keyboardActions = KeyboardActions(
                onDone = { focusManager.moveFocus(FocusDirection.Down) }
            )
        )
        columnSpacerHeight(28f)
        // KPP only switches to the number keyboard; nothing here filters or validates the input,
        // so whatever text the field reports is forwarded unchanged in KppChanged.
        HintEditText(
            text = content.kpp,
            hint = stringResource(R.string.registration_requisites_2_kpp_hint),
            isError = false,
            maxLines = 2,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            onTextChange = { onAction(RequisitesSecondStepAction.KppChanged(it)) },
            keyboardActions = KeyboardActions(
                onDone = { focusManager.moveFocus(FocusDirection.Down) }
            )
        )
        columnSpacerHeight(28f)
        // OGRN follows the same pattern as KPP: the number keyboard, no filtering at this level,
        // and the raw text sent in OgrnChanged.
        HintEditText(
            text = content.ogrn,
            hint = stringResource(R.string.registration_requisites_2_ogrn_hint),
            isError = false,
            maxLines = 2,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            onTextChange = { onAction(RequisitesSecondStepAction.OgrnChanged(it)) },
            keyboardActions = KeyboardActions(
                onDone = { focusManager.moveFocus(FocusDirection.Down) }
            )
        )
        columnSpacerHeight(28f)
        // The director's name is entered as last, first, then middle name, which matches the order
        // of the focus moves triggered by onDone.
        HintEditText(
            text = content.generalDirectorLastName,
            hint = stringResource(R.string.registration_requisites_2_general_director_last_name_hint),
            isError = false,
            maxLines = 2,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            onTextChange = { onAction(RequisitesSecondStepAction.GeneralDirectorLastNameChanged(it)) },
            keyboardActions = KeyboardActions(
                onDone = { focusManager.moveFocus(FocusDirection.Down) }
            )
        )
        columnSpacerHeight(28f)
        // First name mirrors the last-name field apart from its hint string and the
        // GeneralDirectorFirstNameChanged action it sends.
        HintEditText(
            text = content.generalDirectorFirstName,
            hint = stringResource(R.string.registration_requisites_2_general_director_first_name_hint),
            isError = false,
            maxLines = 2,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            onTextChange = { onAction(RequisitesSecondStepAction.GeneralDirectorFirstNameChanged(it)) },
            keyboardActions = KeyboardActions(
                onDone = { focusManager.moveFocus(FocusDirection.Down) }
            )
        )
        // Same 28f gap as the earlier fields, placed before the last field in the column.
        columnSpacerHeight(28f)
        // The middle name is nullable in the data, so null is shown as an empty field. Like the
        // other fields, it passes isError = false.
        HintEditText(
            text = content.generalDirectorMiddleName ?: "",
            hint = stringResource(R.string.registration_requisites_2_general_director_middle_name_hint),
            isError = false,
            maxLines = 2,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            onTextChange = { onAction(RequisitesSecondStepAction.GeneralDirectorMiddleNameChanged(it)) },
            keyboardActions = KeyboardActions(
                onDone = { focusManager.moveFocus(FocusDirection.Down) }
            )
        )
    }
}

/**
 * Design-time preview only; it is private, so nothing outside this file can call it.
 */
@Preview
@Composable
private fun EntitySecondStepContentPreview() {
    // OzonTheme wraps the preview so that HintEditText renders with the theme it depends on.
    OzonTheme {
        // Only the entity fields carry sample text; ogrnip, firstName, lastName, passportData and
        // middleName are left empty or null because this composable reads none of them. onAction
        // ignores every event, so typing in the preview changes nothing.
        EntitySecondStepContent(
            content = RequisitesSecondStepData(
                ogrnip = "",
                firstName = "",
                lastName = "",
                middleName = null,
                passportData = "",
                companyName = "companyName",
                kpp = "kpp",
                ogrn = "ogrn",
                generalDirectorLastName = "generalDirectorLastName",
                generalDirectorFirstName = "generalDirectorFirstName",
                generalDirectorMiddleName = "generalDirectorMiddleName"
            ),
            onAction = {}
        )
    }
}

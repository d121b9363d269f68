/*
 * Renders the launch date choice: a title, a subtitle, and a radio group with two options, start
 * now and plan. When plan is selected, a dropdown-style field also shows the formatted date. The
 * selected option is read from LaunchDateState on every composition and is not kept locally.
 * Choices are reported through onLaunchDateOptionSelected and taps on the date field through
 * onLaunchDateClicked. The caller must update the state before either the radio selection or the
 * date field changes.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dalreDex.LaunchDateRadioGroupItem
import dalreDex.LaunchDateState

import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.model.LaunchOption
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.RadioGroup
import ru.renlero.seller_app.core.ui.compose.widget.common.LabeledItem
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HintDropDown
import ru.renlero.uikit.widgets.VerticalSpacer

import app.core.time.UiText
import java.time.LocalDate

/**
 * This top-level modifier is shared by both texts and the date field, giving them 16dp side
 * padding. The radio group does not receive it.
 */
private val horizontalPaddingModifier = Modifier.padding(horizontal = 16.dp)

@Composable
fun LaunchDateWidget(
    launchDate: LaunchDateState,
    onLaunchDateOptionSelected: (LaunchOption) -> Unit,
    onLaunchDateClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth()
            .background(OzonTheme.colors.ozBgSecondary)
    ) {
        VerticalSpacer(8.dp)
        Text(
            text = stringResource(R.string.adv_campaigns_company_detail_start_date),
            modifier = horizontalPaddingModifier,
            style = OzonTheme.typography.headM
        )
        VerticalSpacer(4.dp)
        Text(
            text = stringResource(R.string.adv_campaigns_company_creation_2_budget_start_date_subtitle),
            modifier = horizontalPaddingModifier,
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )

        VerticalSpacer(8.dp)

        // These items are rebuilt on every composition. Each selected flag compares its option
        // with the same selectedLaunchOption, so at most one item is marked selected.
        val launchDateRadioItems = listOf(
            LaunchDateRadioGroupItem(
                launchOption = LaunchOption.START_NOW,
                label = stringResource(R.string.adv_campaigns_company_creation_2_budget_start_date_start_now),
                selected = launchDate.selectedLaunchOption == LaunchOption.START_NOW,
            ),
            LaunchDateRadioGroupItem(
                launchOption = LaunchOption.PLAN,
                label = stringResource(R.string.adv_campaigns_company_creation_2_budget_start_date_plan),
                selected = launchDate.selectedLaunchOption == LaunchOption.PLAN,
            ),
        )
        // Keyed on the callback, so the lambda keeps its identity across recompositions until
        // onLaunchDateOptionSelected changes. The cast assumes RadioGroup only returns items from
        // launchDateRadioItems. Any other LabeledItem would throw ClassCastException.
        val onItemSelected: (LabeledItem) -> Unit = remember(onLaunchDateOptionSelected) {
            { onLaunchDateOptionSelected((it as LaunchDateRadioGroupItem).launchOption) }
        }
        RadioGroup(
            list = launchDateRadioItems,
            onItemClick = onItemSelected
        )

        VerticalSpacer(4.dp)

        // For any option other than PLAN, such as START_NOW, the date field is left out of the
        // composition entirely rather than hidden. Its tag is the resolved error text, or null
        // when errorText is absent.
        if (launchDate.selectedLaunchOption == LaunchOption.PLAN) {
            HintDropDown(
                modifier = horizontalPaddingModifier,
                text = launchDate.formattedDate,
                hint = stringResource(R.string.adv_campaigns_company_detail_start_date),
                tag = launchDate.errorText?.resolveCompose(),
                onClick = onLaunchDateClicked
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun LaunchDateWidgetPreview() {
    OzonTheme {
        // The preview selects PLAN so that the date field is composed, and it sets errorText so
        // that the field's tag is visible.
        LaunchDateWidget(
            launchDate = LaunchDateState(
                plannedDate = LocalDate.of(2025, 1, 1),
                selectedLaunchOption = LaunchOption.PLAN,
                errorText = UiText.PlainText("Некорректная дата")
            ),
            modifier = Modifier.fillMaxWidth(),
            onLaunchDateOptionSelected = {},
            onLaunchDateClicked = {},
        )
    }
}

/*
 * Lays out the whole first step of campaign creation as one vertically scrolling column. From top
 * to bottom it holds the name, the payment type, a product heading, the category, an optional
 * brand, the price range and two switches. Every child gets the same uiState, validation and
 * onAction, so the column keeps no state of its own. It only passes user actions up and redraws
 * when new state arrives. Fixed-height spacers separate the blocks, and most blocks share 16 dp
 * horizontal padding.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import alnonor.creation.state.FirstStepInfoContent
import alnonor.creation.state.FirstStepValidation

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepAction
import ru.renlero.uikit.widgets.AppDivider

import ru.renlero.uikit.theme.backgroundSecondary

import kotlin.reflect.jvm.internal.impl.types.ListDivider

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.presentation.hitch.hitchVerticalScroll
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * The column is the expression body. The scroll state is remembered, so the scroll position
 * survives recomposition but starts again when the screen leaves composition.
 */
@Composable
internal fun InfoScrollableContent(
    modifier: Modifier = Modifier,
    validation: FirstStepValidation,
    uiState: FirstStepInfoContent,
    onAction: (CreateAlnoNorFirstStepAction) -> Unit,
) = Column(
    modifier = modifier
        .hitchVerticalScroll(rememberScrollState())
        .backgroundSecondary(),
) {
    columnSpacerHeight(16f)

    AlnoNorName(
        content = uiState,
        onAction = onAction,
        modifier = Modifier.padding(horizontal = 16.dp),
        firstStepValidationVO = validation,
    )
    columnSpacerHeight(12f)

    // The widget gets only the label text, resolved from the labelResId of the currently selected
    // payment type. The type value itself is not passed.
    AlnoNorPaymentType(
        modifier = Modifier.padding(horizontal = 16.dp),
        paymentMethodTypeLabel = stringResource(uiState.paymentTypeValue.labelResId),
        onAction = onAction,
    )

    columnSpacerHeight(16f)
    // Unlike the blocks around it, this divider gets no horizontal padding.
    AppDivider()
    columnSpacerHeight(20f)

    Text(
        text = stringResource(id = R.string.adv_campaigns_company_creation_1_products_title),
        style = OzonTheme.typography.headM,
        modifier = Modifier.padding(horizontal = 16.dp)
    )

    columnSpacerHeight(4f)

    Text(
        text = stringResource(id = R.string.adv_campaigns_company_creation_1_products_subtitle),
        style = OzonTheme.typography.bodyM,
        color = OzonTheme.colors.ozTextSecondary,
        modifier = Modifier.padding(horizontal = 16.dp)
    )

    columnSpacerHeight(16f)

    AlnoNorCategory(
        onAction = onAction,
        content = uiState,
        validation = validation,
        modifier = Modifier.padding(horizontal = 16.dp)
    )
    // The brand block shows only when filters content exists and its brand list is non-empty. A
    // null filters content or an empty list hides both the block and its 12-unit spacer, so the
    // spacing before the prices stays the same.
    if (uiState.dalreDexFiltersContent?.brands?.isNotEmpty() == true) {
        columnSpacerHeight(12f)

        AlnoNorBrand(
            content = uiState,
            onAction = onAction,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
    columnSpacerHeight(12f)

    AlnoNorPrices(
        uiState = uiState,
        onAction = onAction,
        modifier = Modifier.padding(horizontal = 16.dp),
        validation = validation
    )

    columnSpacerHeight(24f)

    // The checked state comes only from uiState. A tap goes through the handler built from
    // onAction, so the switch flips once the updated state is sent back.
    AlnoNorSwitch(
        title = stringResource(id = R.string.adv_campaigns_company_creation_1_products_distinct_company),
        checked = uiState.isNoInOtherCompaniesValue,
        modifier = Modifier.padding(horizontal = 16.dp),
        onItemClicked = InfoScrollableContentOnNoInOtherCompaniesClick(onAction)
    )

    columnSpacerHeight(8f)

    ListDivider(16f)

    columnSpacerHeight(8f)

    // Unlike the first switch, this one also shows a subtitle. Its checked state follows the
    // automatic-add flag.
    AlnoNorSwitch(
        title = stringResource(id = R.string.adv_campaigns_company_creation_1_products_add_new_auto_title),
        subtitle = stringResource(id = R.string.adv_campaigns_company_creation_1_products_add_new_auto_subtitle),
        checked = uiState.isAddNewProductsAutomaticallyValue,
        onItemClicked = InfoScrollableContentOnAddNewProductsAutomaticallyClick(onAction),
        modifier = Modifier.padding(horizontal = 16.dp),
    )
}

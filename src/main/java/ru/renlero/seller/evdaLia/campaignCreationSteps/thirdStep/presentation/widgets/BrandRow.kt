/*
 * Renders the brands line of a campaign step as an info row. A chip shows the brand count and,
 * when there are brands, a disclosure icon follows it. Tapping the row sends SelectBrandsAction
 * through onAction.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.seller.campaign.ThirdStepDataVO

import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation.ThirdStepAction
import ru.renlero.seller.evdaLia.presentation.screens.common.InfoRow
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.ChipWithText

@Composable
fun BrandRow(data: ThirdStepDataVO? = null, onAction: (ThirdStepAction) -> Unit) {
    // A null data or a null brands list falls back to an empty list, so the row shows 0 and is
    // disabled.
    val brands = data?.brands ?: emptyList<String>()

    // The row is clickable only while there are brands to show.
    InfoRow(
        title = stringResource(id = R.string.adv_campaigns_company_creation_3_brands),
        enabled = brands.isNotEmpty(),
        onClick = { onAction(ThirdStepAction.SelectBrandsAction) }
    ) {
        ChipWithText(
            modifier = if (brands.isEmpty()) {
                Modifier.padding(end = 16.dp)
            } else {
                Modifier
            },
            text = brands.size.toString()
        )

        if (brands.isNotEmpty()) {
            Icon(
                modifier = Modifier.padding(start = 9.dp, end = 16.dp),
                painter = painterResource(id = R.drawable.ic_s_disclosure),
                contentDescription = null
            )
        }
    }
}

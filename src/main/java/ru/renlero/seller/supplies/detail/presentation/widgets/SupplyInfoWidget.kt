package ru.renlero.seller.supplies.detail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import details.SupplyDetailsVO
import ru.renlero.seller.supplies.detail.presentation.DetailAction
import ru.renlero.seller.supplies.list.master.presentation.widgets.InformationBlock
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppDivider
import ru.renlero.uikit.widgets.ColumnSpacerHeight

/**
 * The supply tab: one labelled row per field of the loaded supply (SupplyDetailsVO.supplyInfo), a divider under
 * each, as the supplies list draws its blocks. A null or not yet loaded supply shows no rows.
 */
@Composable
fun SupplyInfoWidget(state: SupplyDetailsVO?, onAction: (DetailAction) -> Unit) {
    HitchLazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozBgPrimary),
    ) {
        items(state?.supplyInfo.orEmpty()) { row ->
            Column(
                modifier = Modifier
                    .background(OzonTheme.colors.ozBgSecondary)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                ColumnSpacerHeight(10f)
                InformationBlock(labelRes = row.labelRes, value = row.value)
                ColumnSpacerHeight(10f)
            }
            AppDivider()
        }
    }
}

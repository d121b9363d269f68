/*
 * Renders the promo detail screen as one lazy column. A single header item is built only from
 * PromoDetailInfoVO: title, badges, an optional add-products hint, the promo period and, when
 * present, the editing deadline. For promos the seller takes part in, promoProductsListWithSearch
 * then adds the product list after the header. viewState and onAction are not used by the header;
 * they are passed on to that list.
 */
package ru.renlero.seller.promos.detail.master.presentation.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.reflect.jvm.internal.impl.types.ListHelpers
import androidx.compose.ui.res.painterResource
import resources.stringResource
import ru.renlero.seller.promos.common.presentation.widgets.BadgesWidget
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailAction
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailViewState
import ru.renlero.seller.promos.detail.master.presentation.badgesModifier
import ru.renlero.seller.promos.detail.master.presentation.model.PromoDetailInfoVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.promos.PromoTimeWidget
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ItemSpacer

/**
 * Both PromoTimeWidget rows share this padding. It is built once at file level rather than on
 * every recomposition.
 */
private val contentModifier = AppUtils.paddingSymmetric(Modifier, 16f, 12f)

@Composable
internal fun PromoDetailContent(
    viewState: PromoDetailViewState,
    info: PromoDetailInfoVO,
    onAction: (PromoDetailAction) -> Unit
) {
    // UI tests locate the screen through the "promo_detail_content" test tag.
    HitchLazyColumn(
        modifier = Modifier
            .testTag("promo_detail_content")
            .fillMaxSize(),
    ) {
        // The whole header is one item with a fixed key. It therefore keeps its identity while the
        // product items added after it change.
        item(key = "promo_detail_content_key") {
            Text(
                modifier = AppUtils.paddingSides(Modifier, 16f, 16f, 16f, 0f, 8),
                text = info.title,
                style = OzonTheme.typography.headM
            )

            BadgesWidget(info.labels, badgesModifier)

            ItemSpacer(4.dp)

            // The hint appears only for a promo the seller has not joined but may edit. For
            // example, isParticipated=false with canEditProductRange=true shows it.
            // isParticipated=true hides it, and the products list appears instead.
            if (!info.isParticipated && info.canEditProductRange) {
                Text(
                    modifier = AppUtils.paddingSymmetric(Modifier, 16f, 4f),
                    text = stringResource(R.string.promos_add_products_description),
                    style = OzonTheme.typography.bodyM.copy(
                        color = OzonTheme.colors.ozTextSecondary
                    )
                )
            }

            PromoTimeWidget(
                title = stringResource(R.string.promos_period_title),
                text = info.promoPeriod.resolveCompose(),
                painter = painterResource(R.drawable.ic_m_schedule),
                modifier = contentModifier.fillMaxWidth()
            )

            // The divider and the deadline row are emitted together, and only when editingTillText
            // is non-null. Without a deadline, the period row stands alone.
            info.editingTillText?.let { text ->
                ListHelpers.divider(52)
                PromoTimeWidget(
                    title = stringResource(R.string.promos_edit_time_widget_title),
                    text = text.resolveCompose(),
                    painter = painterResource(R.drawable.ic_m_pdp_link),
                    modifier = contentModifier.testTag("promo_detail_info_button")
                )
            }

            ItemSpacer(4.dp)
        }

        // The products list is shown only for promos the seller takes part in
        if (info.isParticipated) {
            // Appends the product rows to the same column, below the header item.
            promoProductsListWithSearch(viewState, info, onAction)
        }
    }
}

@Preview
@Composable
private fun PromoDetailContentPreview() {
    OzonTheme {
    }
}

/*
 * Draws one tab of the promotions section from the PromosTabInfo it gets and reports every user
 * action back through the single onAction callback, always tagged with this tab's TabTag. The
 * function picks exactly one of four layouts from the flags on info.state: an empty notice, a
 * full-screen network error, a smaller refresh-failed notice, or the paginated list. The list
 * decides per item whether to show a promo card, a loading placeholder or an inline error.
 */
package ru.renlero.seller_app.promos.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import paging.KeyedItem
import promomodel.PromosTabInfo
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.util.paginatedItemsIndexed
import ru.renlero.seller_app.common.presentation.compose.widgets.ErrorMessageContent
import ru.renlero.seller_app.common.presentation.compose.widgets.ErrorMessageStyled
import ru.renlero.seller_app.common.presentation.hitch.HitchLazyColumn
import ru.renlero.seller_app.promos.presentation.model.TabTag
import ru.renlero.seller_app.promos.presentation.widgets.PromoGradients
import ru.renlero.seller_app.promos.presentation.widgets.PromoItem
import ru.renlero.seller_app.promos.presentation.widgets.PromoLoadingItem
import ru.renlero.uikit.theme.LocalSemanticColors
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType

/**
 * Содержимое одной вкладки раздела «Промоакции».
 */
@Composable
fun PromosTab(info: PromosTabInfo, onAction: (PromosAction) -> Unit) {
    val listState = info.state

    // The branches are checked top to bottom, so if several flags are true at once, isEmpty wins
    // over isError and isError wins over isRefreshFailed.
    when {
        listState.isEmpty -> {
            // This when is used as a value with no else branch, so it must cover every TabTag
            // constant. Adding a tag without a title here stops the build.
            val text = when (info.tag) {
                TabTag.AVAILABLE -> R.string.promos_available_empty_title
                TabTag.PARTICIPATING -> R.string.promos_participating_empty_title
                TabTag.ENDED -> R.string.promos_ended_empty_title
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ErrorMessageContent(
                    title = stringResource(text),
                    icon = painterResource(id = R.drawable.errors),
                    color = LocalSemanticColors.current.textSecondary,
                )
            }
        }

        // This branch takes the whole screen, and its button sends Retry for this tab rather than
        // Refresh.
        listState.isError -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ErrorMessageStyled(
                    titleRes = R.string.promos_network_error_title,
                    iconRes = R.drawable.errors,
                    textStr = stringResource(id = R.string.promos_network_error_text),
                    buttonRes = R.string.promos_refresh_label,
                    onClick = { onAction(PromosAction.Retry(info.tag)) },
                )
            }
        }

        // It uses only fillMaxWidth, unlike the error branch above, so it takes the height of its
        // content. Its button also sends Retry.
        listState.isRefreshFailed -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ErrorMessageContent(
                    title = stringResource(id = R.string.promos_refresh_title),
                    icon = painterResource(id = R.drawable.errors),
                    text = stringResource(id = R.string.promos_refresh_page_text),
                    color = LocalSemanticColors.current.textSecondary,
                    buttonText = stringResource(id = R.string.promos_refresh_label),
                    onClick = { onAction(PromosAction.Retry(info.tag)) },
                )
            }
        }

        else -> {
            HitchLazyColumn(modifier = Modifier.fillMaxSize()) {
                item { itemDivider() }
                // The Impression call sits before the type check, so it fires for Data, Loading
                // and Error items alike. It fires again each time an item's content is composed,
                // not just on first display.
                paginatedItemsIndexed(listState.promos.items) { index, item ->
                    // Сообщаем о показе каждого элемента.
                    onAction(PromosAction.Impression(info.tag, index))
                    when (item) {
                        is KeyedItem.Data -> {
                            val promo = item.data
                            // A promo gets a gradient only when its background field is neither
                            // null nor blank. The text of that field is never read, and the colors
                            // depend only on the item's position. Otherwise PromoItem receives
                            // null.
                            val background = if (!promo.background.isNullOrBlank()) {
                                val gradients = PromoGradients.colors()
                                // mod always gives a result from 0 to size − 1, so colors repeat
                                // in a cycle. With 3 gradients, index 4 gets gradient 1 and index
                                // 6 gets gradient 0. The gradient list must be non-empty, because
                                // mod by zero throws.
                                val gradient = gradients[index.mod(gradients.size)]
                                // In Compose, an infinite end coordinate is resolved to the
                                // drawing size. The gradient therefore runs horizontally across
                                // the item's full width, and y = 0 for both ends keeps it level.
                                Brush.linearGradient(
                                    colors = gradient,
                                    start = Offset(0f, 0f),
                                    end = Offset(Float.POSITIVE_INFINITY, 0f)
                                )
                            } else {
                                null
                            }
                            PromoItem(
                                promoModel = promo,
                                actionPromo = { onAction(PromosAction.Open(promo.id)) },
                                background = background
                            )
                        }

                        is KeyedItem.Loading -> PromoLoadingItem()

                        is KeyedItem.Error -> {
                            // The title is the Error item's own data. The button sends Refresh for
                            // this tab, not Retry, so failures inside the list use a different
                            // action from the whole-tab error states.
                            Disclaimer(
                                modifier = Modifier.padding(16.dp),
                                type = DisclaimerType.NEGATIVE,
                                title = item.data,
                                button = stringResource(id = R.string.reviews_errors_refresh_title),
                                onButtonCancel = { onAction(PromosAction.Refresh(info.tag)) },
                                isRoundedClose = true,
                            )
                        }
                    }
                }
                item { itemDivider() }
            }
        }
    }
}

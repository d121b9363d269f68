/*
 * Holds each block of a credit information screen as a prebuilt composable lambda, which is stored
 * once in this object and handed out through static getters. Most lambdas take a LazyItemScope
 * receiver, so a caller passes them as item content in a lazy list, and the caller decides the
 * order of the page. The header, product cards, advantages and questions blocks draw fixed string
 * and image resources and keep no state. The FAQ lambda takes no receiver and renders CreditScreen
 * with the FaqVO values. Because every lambda is held in a val, each getter returns the same
 * instance on every call.
 */
package ru.renlero.seller.credit.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.credit.presentation.models.FaqVO
import ru.renlero.seller.credit.presentation.widgets.CardBanner
import ru.renlero.seller.credit.presentation.widgets.CardBannerWithVector
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

object ComposableSingletons {
    /**
     * The header places its children straight in the item scope, with no wrapping Column. Each
     * text gets 16dp horizontal padding. The image fills the width and uses FillHeight scaling,
     * which keeps its aspect ratio while matching the height, so its sides may be cropped or left
     * short of the edges.
     */
    private val headerLambda: @Composable LazyItemScope.() -> Unit = {
        lazyItemSpacerHeight(16.dp)

        Text(
            text = stringResource(R.string.credit_ozon_credit_title),
            style = OzonTheme.typography.headXL,
            modifier = Modifier.padding(horizontal = 16.dp))

        lazyItemSpacerHeight(8.dp)

        Text(
            text = stringResource(R.string.credit_financial_services_title),
            style = OzonTheme.typography.bodyL,
            modifier = Modifier.padding(horizontal = 16.dp))

        lazyItemSpacerHeight(8.dp)

        Image(painter = painterResource(2131231039),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillHeight)

        lazyItemSpacerHeight(24.dp)

        Text(
            text = stringResource(R.string.credit_our_products_title),
            style = OzonTheme.typography.headL,
            modifier = Modifier.padding(horizontal = 16.dp))

        lazyItemSpacerHeight(8.dp)

        Text(
            text = stringResource(R.string.credit_our_products_subtitle),
            style = OzonTheme.typography.bodyL,
            color = OzonTheme.colors.ozTextSecondary,
            modifier = Modifier.padding(horizontal = 16.dp))
    }

    @JvmStatic
    fun getHeaderLambda() = headerLambda

    /**
     * The two product cards differ only in their image id and their title and body strings. They
     * use CardBanner, which here takes a raw numeric image id.
     */
    private val moneyCardLambda: @Composable LazyItemScope.() -> Unit = {
        CardBanner(
            imageRes = 2131231041,
            title = R.string.credit_our_products_money_title,
            body = R.string.credit_our_products_money_subtitle)
    }

    @JvmStatic
    fun getMoneyCardLambda() = moneyCardLambda

    private val creditsCardLambda: @Composable LazyItemScope.() -> Unit = {
        CardBanner(
            imageRes = 2131231040,
            title = R.string.credit_our_products_credits_title,
            body = R.string.credit_our_products_credits_subtitle)
    }

    @JvmStatic
    fun getCreditsCardLambda() = creditsCardLambda

    /**
     * Unlike the header, this block wraps its texts in a Column padded 16dp on all sides. For that
     * reason the gap between title and subtitle uses columnSpacerHeight, not lazyItemSpacerHeight.
     */
    private val advantagesTitleLambda: @Composable LazyItemScope.() -> Unit = {
        lazyItemSpacerHeight(24.dp)

        Column(modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
            ) {

            Text(
                text = stringResource(R.string.credit_our_advantages_title),
                style = OzonTheme.typography.headL)

            columnSpacerHeight(8.dp)

            Text(
                text = stringResource(R.string.credit_our_advantages_subtitle),
                style = OzonTheme.typography.bodyL,
                color = OzonTheme.colors.ozTextSecondary)
        }
    }

    @JvmStatic
    fun getAdvantagesTitleLambda() = advantagesTitleLambda

    /**
     * Each of the three advantage cards uses CardBannerWithVector with a named drawable, and they
     * differ only in icon, title and body resources.
     */
    private val fastDeliveryCardLambda: @Composable LazyItemScope.() -> Unit = {
        CardBannerWithVector(
            imageRes = R.drawable.ic_fast_delivery,
            titleRes = R.string.credit_our_advantages_money_tomorrow_title,
            bodyRes = R.string.credit_our_advantages_money_tomorrow_subtitle)
    }

    @JvmStatic
    fun getFastDeliveryCardLambda() = fastDeliveryCardLambda

    private val creditHistoryCardLambda: @Composable LazyItemScope.() -> Unit = {
        CardBannerWithVector(
            imageRes = R.drawable.ic_cart,
            titleRes = R.string.credit_our_advantages_credit_history_title,
            bodyRes = R.string.credit_our_advantages_credit_history_subtitle)
    }

    @JvmStatic
    fun getCreditHistoryCardLambda() = creditHistoryCardLambda

    private val withoutDocumentsCardLambda: @Composable LazyItemScope.() -> Unit = {
        CardBannerWithVector(
            imageRes = R.drawable.ic_without_request_doc,
            titleRes = R.string.credit_our_advantages_without_documents_title,
            bodyRes = R.string.credit_our_advantages_without_documents_subtitle)
    }

    @JvmStatic
    fun getWithoutDocumentsCardLambda() = withoutDocumentsCardLambda

    /**
     * This block holds only a title between spacers. It has a 20dp gap above it, where the product
     * and advantage headings get 24dp.
     */
    private val questionsTitleLambda: @Composable LazyItemScope.() -> Unit = {
        lazyItemSpacerHeight(20.dp)

        Text(
            text = stringResource(R.string.credit_questions_title),
            style = OzonTheme.typography.headL,
            modifier = Modifier.padding(horizontal = 16.dp))

        lazyItemSpacerHeight(8.dp)
    }

    @JvmStatic
    fun getQuestionsTitleLambda() = questionsTitleLambda

    /**
     * This lambda has no LazyItemScope receiver, so its type does not match the item lambdas
     * above. FaqVO.values() builds a new array each time the lambda runs.
     */
    private val faqListLambda: @Composable () -> Unit = {
        // All FAQ entries with a click handler that does nothing
        CreditScreen(questionAnswerList = FaqVO.values(),
            onAction = {})
    }

    /**
     * The getter returns the same stored lambda on every call, so callers share one instance.
     */
    @JvmStatic
    fun getFaqListLambda() = faqListLambda
}

package io.sentry

import ru.renlero.app.android.atoms.utils.SpanComparableString
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import app.core.time.UiText
import java.math.BigDecimal
import java.time.LocalDateTime
import java.util.Locale
import ru.renlero.seller_app.core.utils.formatDateTime

/**
 * The app's merged view and text helpers: showing and hiding
 * views, dp and theme look-ups, padding updates, Room queries and small string helpers.
 * Members taking a `mask` follow the Kotlin defaults convention: bit i set means value parameter i
 * (after the receiver) keeps its default.
 */
object ViewTextHelpers {

    // ---- messenger ----

    /** The chat SDK's graph of the current connection (MessengerConnector sets it); null before the first connect. */
    @JvmStatic
    var messengerGraph: runtime.MessengerGraph? = null

    /** Keeps the chat SDK's registry of started activities. */
    @JvmField
    val activityTracker: android.app.Application.ActivityLifecycleCallbacks = app.messenger.di2.ActivityTracker()

    /** [company] is supported by the app: the server gave no reason against it. */
    @JvmStatic
    fun isSupported(company: ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company): Boolean =
        company.unsupportedReason == null

    // ---- visibility ----

    /** Shows [view]. */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hides [view] and frees its space. */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Hides [view] and frees its space. */
    @JvmStatic
    fun setGone(view: View) {
        view.visibility = View.GONE
    }

    /** Shows [view] when [visible], otherwise hides it and frees its space. */
    @JvmStatic
    fun setShown(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Key press feedback of [view] (the PIN pad's keys), its options left at their defaults
     * ([mask]): each press gives the keyboard-tap haptic feedback.
     */
    @JvmStatic
    @android.annotation.SuppressLint("ClickableViewAccessibility")
    fun keyTapFeedback(view: View, mask: Int) {
        view.isHapticFeedbackEnabled = true
        view.setOnTouchListener { pressed, event ->
            if (event.actionMasked == android.view.MotionEvent.ACTION_DOWN) {
                pressed.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP)
            }
            false
        }
    }

    // ---- dimensions ----

    /**
     * Sets the padding of [view]; a side whose bit is set in [mask] (left 1, top 2, right 4,
     * bottom 8) keeps its current padding.
     */
    @JvmStatic
    fun updatePadding(view: View, left: Int, top: Int, right: Int, bottom: Int, mask: Int) {
        view.setPadding(
            if (mask and 1 != 0) view.paddingLeft else left,
            if (mask and 2 != 0) view.paddingTop else top,
            if (mask and 4 != 0) view.paddingRight else right,
            if (mask and 8 != 0) view.paddingBottom else bottom,
        )
    }

    // ---- resources through a view ----

    /** The colour resource [colorRes] as a colour int. */
    @JvmStatic
    fun color(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

    /** The colour the theme attribute [attr] holds, as a colour int. */
    @JvmStatic
    fun themeColor(view: View, attr: Int): Int {
        val value = TypedValue()
        view.context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) ContextCompat.getColor(view.context, value.resourceId) else value.data
    }

    /** The colour the theme attribute [attr] holds, as a colour state list. */
    @JvmStatic
    fun themeColorStateList(view: View, attr: Int): ColorStateList {
        val value = TypedValue()
        view.context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) {
            AppCompatResources.getColorStateList(view.context, value.resourceId) ?: ColorStateList.valueOf(value.data)
        } else {
            ColorStateList.valueOf(value.data)
        }
    }

    /** The drawable resource [drawableRes]. */
    @JvmStatic
    fun drawable(view: View, drawableRes: Int): Drawable? = AppCompatResources.getDrawable(view.context, drawableRes)

    /** The string resource [stringRes], formatted with [formatArgs]. */
    @JvmStatic
    fun string(view: View, stringRes: Int, vararg formatArgs: Any?): String =
        view.context.getString(stringRes, *formatArgs)

    // ---- data and text ----

    /** Runs [query] on [db] and returns its cursor. */
    @JvmStatic
    fun query(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = db.query(query, null)

    /** [text] without leading and trailing whitespace, as a span-comparable string (spans kept). */
    @JvmStatic
    fun trimmedSpanString(text: CharSequence): SpanComparableString = SpanComparableString(text.trim())

    /** [text] with its first letter in title case for [locale]. */
    @JvmStatic
    fun capitalized(text: String, locale: Locale): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }

    /** The date of [dateTime] as the screens show it, e.g. "5 March 2026". */
    @JvmStatic
    fun dateUiText(dateTime: LocalDateTime): UiText = UiText.PlainText(dateTime.formatDateTime("d MMMM yyyy"))

    /** [text] as a number, or null when it is not one. */
    @JvmStatic
    fun bigDecimalOrNull(text: String): BigDecimal? = text.toBigDecimalOrNull()

    /**
     * [value] with at most [maxFractionDigits] fraction digits (rounded half up, trailing zeros
     * dropped) and grouped thousands, e.g. 2.5 -> "2.5", 1234.0 -> "1 234". [mask] follows the
     * defaults convention and leaves nothing to default here.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun groupedNumber(value: Double, maxFractionDigits: Int, mask: Int): String {
        val format = java.text.NumberFormat.getNumberInstance(Locale("ru"))
        format.maximumFractionDigits = maxFractionDigits
        format.roundingMode = java.math.RoundingMode.HALF_UP
        return format.format(value).replace('\u00A0', ' ').replace('\u202F', ' ')
    }

    /** A size or weight field's typed [text] as a whole number; null when it holds none. */
    @JvmStatic
    fun longOrNull(text: String): Long? = text.toLongOrNull()

    /** [number] written out in full with grouped thousands, e.g. 1500 -> "1 500". */
    @JvmStatic
    fun fullNumber(number: Number): String = groupedNumber(number.toDouble(), 0, 0)

    /** A count of items as the chart shows it: grouped per the default locale, e.g. 12345 -> "12 345". */
    @JvmStatic
    fun countText(value: Int, context: android.content.Context): CharSequence = java.text.NumberFormat.getInstance().format(value)

    /**
     * The dependencies the app publishes to feature code (App.dependencies, keyed by *Dependencies
     * class), found from [fragment]: its parent fragments, then its activity, then the application,
     * whichever first implements ComponentMap.
     */
    @JvmStatic
    fun dependenciesOf(fragment: androidx.fragment.app.Fragment): Map<Class<out app.component.BaseDependencies>, app.component.BaseDependencies> {
        val hosts = generateSequence(fragment.parentFragment) { it.parentFragment } +
            sequenceOf(fragment.activity, fragment.activity?.application)
        val host = hosts.firstOrNull { it is app.component.ComponentMap } as app.component.ComponentMap?
            ?: throw IllegalStateException("Не найден ComponentMap для $fragment")
        return host.dependencies
    }

    /** [date] falls in the same month (and year) as [month]. */
    @JvmStatic
    fun isSameMonth(date: java.time.LocalDate, month: java.time.LocalDate): Boolean =
        date.year == month.year && date.month == month.month

    // ---- products list ----

    /** The empty list's subtitle: the plain one under the "all" filter, else one naming the chosen status. */
    @androidx.compose.runtime.Composable
    fun emptySubtitle(state: ru.renlero.seller.products.list.productList.presentation.ProductsViewState): String =
        if (state.filter == ru.renlero.seller.products.list.productList.presentation.model.ProductsFilter.ALL) {
            androidx.compose.ui.res.stringResource(ru.renlero.seller_app.R.string.products_empty_subtitle)
        } else {
            androidx.compose.ui.res.stringResource(
                ru.renlero.seller_app.R.string.products_empty_subtitle_status,
                androidx.compose.ui.res.stringResource(state.filter.labelRes)
            )
        }

    /** The scroll connection that moves the search bar over [listState] by up to [toolbarHeightPx], kept across recompositions. */
    @androidx.compose.runtime.Composable
    fun rememberSearchBarScroll(
        toolbarHeightPx: Float,
        listState: androidx.compose.foundation.lazy.LazyListState
    ): ru.renlero.seller_app.core.ui.compose.utils.ListNestedScrollConnection =
        androidx.compose.runtime.remember(toolbarHeightPx, listState) {
            ru.renlero.seller_app.core.ui.compose.utils.ListNestedScrollConnection(toolbarHeightPx, listState)
        }

    // ---- advertising ----

    /**
     * [value] rounded half up to [digits] fraction digits, trailing zeros dropped, with [separator]
     * between the whole and fraction parts (by default '.', so the text parses back as a number),
     * e.g. 12.345 -> "12.35". A bit set in [mask] (digits 2, separator 4) means that value keeps its
     * default (2 digits, '.').
     */
    @JvmStatic
    fun roundedDecimal(value: Float, digits: Int, separator: Char, mask: Int): String {
        val scale = if (mask and 2 != 0) 2 else digits
        val sep = if (mask and 4 != 0) '.' else separator
        return BigDecimal(value.toString()).setScale(scale, java.math.RoundingMode.HALF_UP)
            .stripTrailingZeros().toPlainString().replace('.', sep)
    }

    /** [value] as text without a zero fraction, e.g. 1.5 -> "1.5", 3.0 -> "3". */
    @JvmStatic
    fun plainNumber(value: Number): String = BigDecimal(value.toString()).stripTrailingZeros().toPlainString()

    /** Logs a click on the button named [name] for the item [id]. */
    @JvmStatic
    fun logItemButtonClick(entryPoint: Any?, name: String, id: String) {
        val logger = entryPoint as? analytics.AnalyticsLogger ?: analytics.Analytics.instance
        logger.logEvent(
            ru.renlero.seller_app.core.api.analytics.AnalyticsEvent.UiEvent(analytics.ButtonElement(name, mapOf("id" to id)))
        )
    }

    /** Logs a click on the button named [name]. [entryPoint] is the analytics entry point the caller names. */
    @JvmStatic
    fun logButtonClick(entryPoint: Any?, name: String) {
        val logger = entryPoint as? analytics.AnalyticsLogger ?: analytics.Analytics.instance
        logger.logEvent(
            ru.renlero.seller_app.core.api.analytics.AnalyticsEvent.UiEvent(analytics.ButtonElement(name, null))
        )
    }

    // ---- product creation ----

    /**
     * Whether the create flow's next button may be used: nothing is loading and, on the category
     * step, a category is chosen.
     */
    @JvmStatic
    fun canGoNext(state: ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewState): Boolean =
        !state.isFullScreenLoading &&
            (state.currentScreen !is app.productcreate.CreateScreen.CategoryScreen || state.categoryState.selectedCategory != null)

    /** Whether the create flow's back button may be used: nothing is loading. */
    @JvmStatic
    fun canGoBack(state: ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewState): Boolean =
        !state.isFullScreenLoading

    // ---- postings ----

    /**
     * [text] cut to at most [maxLength] characters, an ellipsis taking the last place when it is
     * longer, e.g. (5, "Warehouse") -> "Ware…". Filter chips use it for warehouse and method names.
     */
    @JvmStatic
    fun ellipsized(maxLength: Int, text: String): String =
        if (text.length <= maxLength) text else text.take(maxLength - 1) + "\u2026"

    // ---- advertising ----

    /** Logs that the action named [name] on the advertising campaign [campaignId] succeeded. */
    @JvmStatic
    fun logCampaignActionSuccess(entryPoint: Any?, name: String, campaignId: String) {
        val logger = entryPoint as? analytics.AnalyticsLogger ?: analytics.Analytics.instance
        logger.logEvent(
            ru.renlero.seller_app.core.api.analytics.AnalyticsEvent.ActionEvent.ActionSuccess(
                name,
                ru.renlero.seller_app.core.api.analytics.CustomParams.AlnoNorParams(campaignId),
            )
        )
    }

    /** Logs that the action named [name] on the advertising campaign [campaignId] failed. */
    @JvmStatic
    fun logCampaignActionFailure(entryPoint: Any?, name: String, campaignId: String) {
        val logger = entryPoint as? analytics.AnalyticsLogger ?: analytics.Analytics.instance
        logger.logEvent(
            ru.renlero.seller_app.core.api.analytics.AnalyticsEvent.ActionEvent.ActionFailure(
                name = name,
                customParams = ru.renlero.seller_app.core.api.analytics.CustomParams.AlnoNorParams(campaignId),
            )
        )
    }

    // ---- finance report ----

    /**
     * The sample report the finance report's previews show (the footer's and the period preview's
     * only input): a period, opening and closing balances, the payout and a sales line with its parts.
     */
    @JvmStatic
    fun sampleFinanceReport(): app.finance.FinanceReportVO {
        val rub = currency.CurrencyConstants.defaultCurrency
        fun money(value: Int) = ru.renlero.seller_app.currency.api.domain.model.MoneyVO(value, rub)
        return app.finance.FinanceReportVO(
            balanceAtStartOfPeriod = money(3033643),
            paidInPeriod = money(0),
            balanceAtEndOfPeriod = money(3033643),
            reportItems = listOf(
                app.finance.FinanceReportInfoItem(
                    subItems = listOf(
                        app.finance.FinanceReportInfoItem(emptyList(), "Кол-во: 4 789", money(630815), true),
                        app.finance.FinanceReportInfoItem(emptyList(), "Возвращено покупателем", money(82), true),
                    ),
                    name = "Продажи",
                    value = money(4639742),
                    showInReport = true,
                ),
            ),
        )
    }

    // ---- messenger ----

    /** Sets [view]'s layout width to [width] px (the chat list widens its container to the measured row). */
    @JvmStatic
    fun setWidth(view: View, width: Int) {
        val params = view.layoutParams
        params.width = width
        view.layoutParams = params
    }

    /**
     * [value] rounded half up to [digits] fraction digits, trailing zeros dropped, with [separator]
     * between the whole and fraction parts, e.g. (33.333, 2, ',') -> "33,33" (a promo product's
     * discount percent).
     */
    @JvmStatic
    fun decimalText(value: Double, digits: Int, separator: Char): String =
        BigDecimal(value.toString()).setScale(digits, java.math.RoundingMode.HALF_UP)
            .stripTrailingZeros().toPlainString().replace('.', separator)
}

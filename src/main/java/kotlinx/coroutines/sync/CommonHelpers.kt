package kotlinx.coroutines.sync

import app.money2.MoneyFactory
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingProductDTO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import screen.Screen

/**
 * The app's merged helpers that its files call as `CommonHelpers.X(...)`; here the deep-link registration the
 * route keys make while they initialise (`CommonHelpers.registerDeepLink(this, uriPattern)`). An instance is the empty state
 * of a screen that shows no data (the answer deletion dialog's view model starts from `CommonHelpers()`).
 */
class CommonHelpers {
    companion object {

    /** Adds to [screen] a deep link with the URI pattern [uriPattern]. */
    @JvmStatic
    fun registerDeepLink(screen: Screen, uriPattern: String) {
        screen.registerDeepLink(uriPattern)
    }

    /**
     * The total of a posting's [products] (price times quantity) in the first product's currency
     * (rubles when it names none), formatted for display.
     */
    @JvmStatic
    fun postingTotal(products: List<PostingProductDTO>, currencyHelper: MoneyFactory): String {
        val currencyCode = products.firstOrNull()?.currencyCode ?: "RUB"
        val total = products.sumOf { it.price * it.quantity }
        return MoneyVO.formatCurrency(currencyHelper.fromDouble(total, currencyCode))
    }

    /** An amount as typed or shown, without its digit-group delimiters (spaces). */
    @JvmStatic
    fun withoutDelimiters(text: String): String = text.filterNot { it.isWhitespace() || it == '\u00A0' || it == '\u202F' }

    /** An amount as typed or shown, in the form a decimal parses: no delimiters, a dot for the comma. */
    @JvmStatic
    fun toDecimalText(text: String): String = withoutDelimiters(text).replace(',', '.')

    /** An amount's text without delimiters as the amount fields show it: whole digits grouped by three with spaces. */
    @JvmStatic
    fun groupThousands(text: String): String {
        val separator = text.indexOfFirst { it == '.' || it == ',' }
        val whole = if (separator < 0) text else text.substring(0, separator)
        val fraction = if (separator < 0) "" else text.substring(separator)
        return whole.reversed().chunked(3).joinToString(" ").reversed() + fraction
    }

    /** The questions tab's preview state: two new questions about one product, first page loaded. */
    @JvmStatic
    fun questionsPreviewState(): ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsViewState {
        val product = app.domain.model.QuestionProductVO("123456789", "https://www.shop.example/product/123456789", "Футболка хлопковая")
        val questions = listOf(
            app.domain.model.QuestionItem(app.core.time.UiText.PlainText("Сегодня, 12:30"), 1_710_246_600_000L, 0, 2, 1,
                "Подойдёт ли размер M на рост 180 см?", ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO.NEW, product),
            app.domain.model.QuestionItem(app.core.time.UiText.PlainText("Вчера, 18:05"), 1_710_169_500_000L, 1, 0, 2,
                "Садится ли после стирки?", ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO.NEW, product),
        )
        return ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsViewState(
            paginationState = pagination.ComposePaginationState(
                items = questions.map { pagination.PaginationItem.Item(it) }, hasNextPage = false, isFirstPageLoaded = true,
            ),
        )
    }
    }
}

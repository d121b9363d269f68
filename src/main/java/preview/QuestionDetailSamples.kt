package preview

import app.core.time.UiText
import qa.model.QuestionDetailVO
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailViewState

/** The question of the question detail screen's previews: an answerable question about a product. */
fun createSampleQuestionVO(): QuestionDetailVO = QuestionDetailVO(
    id = 1,
    productName = "Футболка хлопковая",
    thumbnail = "https://cdn.example/preview/product.jpg",
    sku = "123456789",
    offerId = "TSHIRT-01",
    isAnswerable = true,
    questionerName = "Иван",
    question = "Подойдёт ли размер M на рост 180 см?",
    productLink = "https://www.shop.example/product/123456789",
    shareUrl = "https://www.shop.example/product/123456789/questions/1",
    likesCount = 3,
    created = UiText.PlainText("12 марта 2024"),
)

/** The question detail screen's preview state: the sample question loaded, no answers, no error. */
fun createSampleState(): QuestionDetailViewState = QuestionDetailViewState(item = createSampleQuestionVO())

/*
 * Holds fixed sample values for the review detail screen: one fully populated ReviewDetailItem and
 * one ReviewCommentItem. The item includes author, context answers, photos, videos, product,
 * rating, link and text. Both values are built together when the object is first accessed, and
 * every reader then gets the same instances.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation

import app.review3.ContextQuestionAnswer
import app.review3.ReviewCommentItem
import app.review3.ReviewDetailItem
import app.domain.model.ReviewsText
import app.core.time.UiText

import java.time.LocalDateTime

import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.model.ReviewItemStatus

internal object ReviewDetailPreviewData {
    /**
     * createdAt calls LocalDateTime.now(), so it holds the moment the object was initialized and
     * differs between runs; any check against a fixed date would not be stable. status is VIEWED,
     * the one value for which ReviewDetailExceptionHandler also reports to analytics. The photo
     * list has six entries, all 60 by 60, five of which share one URL. The video list has three
     * entries. The second ReviewsText string is a prefix of the third, and the second context
     * answer is much longer than the other two.
     */
    val previewReview : ReviewDetailItem = ReviewDetailItem(
        author = ReviewDetailItem.ReviewDetailAuthor(avatarFirst = "",
            avatarSecond = "", fullname = "Петрова Марина"),
        contextQuestionAnswer = listOf(
            ContextQuestionAnswer(answer = "высокая", question = "Скорость нагрева воды"),
            ContextQuestionAnswer(answer = "превосходное jhvh kbvkvjb mvnjhkgvjbhg" +
                    "jjmvjhvjhhjvhjv ghjvkvbcyic", question = "Удобство использования"),
            ContextQuestionAnswer(answer = "хороший", question = "Внешний вид")
        ),
        createdAt = LocalDateTime.now(),
        id = 0,
        offerId = "137200542",
        isContentShouldBeSeparated = true,
        messageCounter = 22,
        photo = listOf(
            ReviewDetailItem.ReviewPhoto(60, 60,
                "https://preview.redd.it/voidy9kanbc11.jpg?auto=webp&s=c55fd38699801a942eb6bd1de39de3948f2e2857"
            ),
            ReviewDetailItem.ReviewPhoto(60, 60, "https://cs9.pikabu.ru/post_img/2017/05/12/8/1494592816133830021.jpg"),
            ReviewDetailItem.ReviewPhoto(60, 60, "https://preview.redd.it/voidy9kanbc11.jpg?auto=webp&s=c55fd38699801a942eb6bd1de39de3948f2e2857"),
            ReviewDetailItem.ReviewPhoto(60, 60, "https://preview.redd.it/voidy9kanbc11.jpg?auto=webp&s=c55fd38699801a942eb6bd1de39de3948f2e2857"),
            ReviewDetailItem.ReviewPhoto(60, 60, "https://preview.redd.it/voidy9kanbc11.jpg?auto=webp&s=c55fd38699801a942eb6bd1de39de3948f2e2857"),
            ReviewDetailItem.ReviewPhoto(60, 60, "https://preview.redd.it/voidy9kanbc11.jpg?auto=webp&s=c55fd38699801a942eb6bd1de39de3948f2e2857"),
        ),
        product = ReviewDetailItem.ReviewProduct(
            article = "PS0682", id = "229346216",
            name = "Электрический чайник Redmond RK-M1303D, черный",
            photoUrl = "https://funsstory.ru/media/353384.jpg",
            sku = 123445L,
        ),
        rating = 4,
        reviewLink = "https://www.shop.example/product/elektricheskiy-chaynik-redmond-rk-m1303d-chernyy-150823186",
        status = ReviewItemStatus.VIEWED,
        text = ReviewsText("Нет", "Пользуюсь этим продуктом больше десяти лет. В последние год-два резко упало качество.", "Пользуюсь этим продуктом больше десяти лет. В последние год-два резко упало качество. Картриджа стало едва хватать на полторы недели при неизменном расходе и качестве воды."),
        video = listOf(
            ReviewDetailItem.ReviewVideo(60,
                60,
                "https://koenig-media.raywenderlich.com/uploads/2020/01/JetpackCompose-feature.png",
                ".vid",
                "s",
                "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerJoyrides.mp4"),
            ReviewDetailItem.ReviewVideo(60,
                60,
                "https://funsstory.ru/media/353384.jpg",
                "https://funsstory.ru/media/353384.jpg",
                "s",
                "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerBlazes.mp4"),
            ReviewDetailItem.ReviewVideo(60,
                60,
                "https://funsstory.ru/media/353384.jpg",
                "https://funsstory.ru/media/353384.jpg",
                "s",
                "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerEscapes.mp4"
            ),
        )
    )


    /**
     * Every argument here is positional, so each binds by its place in ReviewCommentItem's
     * constructor. Inserting or reordering parameters of matching type would still compile but
     * silently shift values, for example within the run of zeros or the four consecutive false
     * values. The two authors both pass empty strings for their first two fields and differ only
     * in the name. The UiText argument is UiText.EMPTY, and one nullable argument is null.
     */
    val previewComment = ReviewCommentItem(
        ReviewCommentItem.ReviewCommentAuthor("", "", "Елена Смирнова"),
        ReviewCommentItem.ReviewCommentAuthor("", "", "parent author"),
        UiText.EMPTY,
        0,
        0L,
        0L,
        0,
        "А подробнее? Какие проблемы возникли с использованием? А если текст тут до конца?",
        false,
        false,
        false,
        false,
        null,
        "1"
    )
}

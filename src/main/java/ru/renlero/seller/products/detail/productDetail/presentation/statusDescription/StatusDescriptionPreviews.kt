/*
 * Fixed sample StatusDescriptionViewState values that cover short text, a long title, several
 * paragraphs and an empty title, for checking how the layout behaves.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.statusDescription

object StatusDescriptionPreviews {

    /**
     * Short title and one short paragraph: the baseline case.
     */
    val shortContentState = StatusDescriptionViewState(
        title = "Шторка модерации",
        content = listOf("Шторка модерации с коротким текстом")
    )

    /**
     * Very long title with a single long paragraph, to see how the title wraps above the text.
     */
    val longTitleState = StatusDescriptionViewState(
        title = "Шторка модерации находится на модерации у модератора который модерирует модерирующуюся шторку",
        content = listOf("Как будет отображаться шторка модерации с длинным текстом, видно заголовок. " +
                "Как будет отображаться шторка модерации с длинным текстом, видно заголовок. " +
                "Как будет отображаться шторка модерации с длинным текстом, видно заголовок.")
    )

    /**
     * Same long title with two long paragraphs, so content is rendered as a list of more than one
     * item.
     */
    val listContentState = StatusDescriptionViewState(
        title = "Шторка модерации находится на модерации у модератора который модерирует модерирующуюся шторку",
        content = listOf("Как будет отображаться шторка модерации с длинным текстом, видно заголовок. " +
                "Как будет отображаться шторка модерации с длинным текстом, видно заголовок. " +
                "Как будет отображаться шторка модерации с длинным текстом, видно заголовок.",
            "Как будет отображаться шторка модерации с длинным текстом, видно заголовок. " +
                    "Как будет отображаться шторка модерации с длинным текстом, видно заголовок. " +
                    "Как будет отображаться шторка модерации с длинным текстом, видно заголовок.")
    )

    /**
     * The title is an empty string rather than null, unlike the default state, with one long
     * paragraph.
     */
    val emptyState = StatusDescriptionViewState(
        title = "",
        content = listOf("Как будет отображаться шторка модерации с длинным текстом, видно заголовок. " +
                "Как будет отображаться шторка модерации с длинным текстом, видно заголовок")
    )

}

package app.preview.data

import app.core.time.UiText
import ru.renlero.seller.products.editCreate.category.presentation.CategoryViewState
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO

/**
 * Sample CategoryViewState for printed editions. Every category repeats one value in id, shortId
 * and fullId.
 */
internal object PrintedEditionsPreview {
    /**
     * The tree is 29 → 52 → leaf 17034470. currentCategory is 29. categories lists 52 and also the
     * leaf 17034470 on its own, so that leaf appears both nested and at top level.
     * bookstoreCategoryOverride is built with the same arguments as that leaf. Only the leaf nodes
     * pass commercialTypeAllowed and isFinalNode, both true.
     */
    internal val printedEditionsPreset = CategoryViewState(
            categories = listOf(
                CommercialCategoryVO(
                    id = "52",
                    shortId = "52",
                    fullId = "52",
                    name = "Букинистическая книга",
                    children = listOf(
                        CommercialCategoryVO(
                            id = "17034470",
                            shortId = "17034470",
                            fullId = "17034470",
                            name = "Букинистика",
                            children = emptyList(),
                            commercialTypeAllowed = true,
                            isFinalNode = true,
                        )
                    ),
                ),
                CommercialCategoryVO(
                    id = "17034470",
                    shortId = "17034470",
                    fullId = "17034470",
                    name = "Букинистика",
                    children = emptyList(),
                    commercialTypeAllowed = true,
                    isFinalNode = true,
                ),
            ),
            pathText = UiText.PlainText("Печатные издания"),
            isLeaf = true,
            editionsCategory = true,
            consentForTorgButtonState = false,
            currentCategory = CommercialCategoryVO(
                id = "29",
                shortId = "29",
                fullId = "29",
                name = "Печатные издания",
                children = listOf(
                    CommercialCategoryVO(
                        id = "52",
                        shortId = "52",
                        fullId = "52",
                        name = "Букинистическая книга",
                        children = listOf(
                            CommercialCategoryVO(
                                id = "17034470",
                                shortId = "17034470",
                                fullId = "17034470",
                                name = "Букинистика",
                                children = emptyList(),
                                commercialTypeAllowed = true,
                                isFinalNode = true,
                            )
                        ),
                    )
                ),
            ),
            bookstoreCategoryOverride = CommercialCategoryVO(
                id = "17034470",
                shortId = "17034470",
                fullId = "17034470",
                name = "Букинистика",
                children = emptyList(),
                commercialTypeAllowed = true,
                isFinalNode = true,
            ),
        )
}

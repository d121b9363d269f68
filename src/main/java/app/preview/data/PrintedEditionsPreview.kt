/*
 * Holds one fixed CategoryViewState sample for a printed-editions category tree. It is built once,
 * when the object is first accessed, and is then shared by every reader of printedEditionsPreset.
 * The state carries a category list, a plain-text header that matches the root's name, the root
 * node and a selected node, so a screen that renders it shows a category picker with the leaf
 * already chosen.
 */
package app.preview.data

import app.core.time.UiText
import ru.renlero.seller.products.editCreate.category.presentation.CategoryViewState
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO

/**
 * Every node sets id, descriptionCategoryId and descriptionTypeId to the same string and passes
 * disabled = false, so no node is greyed out. Repeated nodes are separate instances written out
 * with equal arguments, not shared references. Whether the selected node counts as equal to the
 * listed leaf depends on how CommercialCategoryVO defines equality. The internal modifier keeps
 * the sample inside this module. If you change the tree, keep rootCategory's nodes and the
 * categories list in step, because both spell out the 52 branch.
 */
internal object PrintedEditionsPreview {
    /**
     * The tree is 29 → 52 → leaf 17034470. rootCategory is 29. categories lists 52 and also the
     * leaf 17034470 on its own, so that leaf appears both nested and at top level.
     * selectedCategory is built with the same arguments as that leaf. Only the leaf nodes are
     * selectable.
     */
    internal val printedEditionsPreset = CategoryViewState(
            categories = listOf(
                CommercialCategoryVO(
                    disabled = false,
                    id = "52",
                    descriptionCategoryId = "52",
                    descriptionTypeId = "52",
                    name = "Букинистическая книга",
                    nodes = listOf(
                        CommercialCategoryVO(
                            disabled = false,
                            id = "17034470",
                            descriptionCategoryId = "17034470",
                            descriptionTypeId = "17034470",
                            name = "Букинистика",
                            nodes = emptyList(),
                            isSelectable = true,
                        )
                    ),
                ),
                CommercialCategoryVO(
                    disabled = false,
                    id = "17034470",
                    descriptionCategoryId = "17034470",
                    descriptionTypeId = "17034470",
                    name = "Букинистика",
                    nodes = emptyList(),
                    isSelectable = true,
                ),
            ),
            header = UiText.PlainText("Печатные издания"),
            rootCategory = CommercialCategoryVO(
                disabled = false,
                id = "29",
                descriptionCategoryId = "29",
                descriptionTypeId = "29",
                name = "Печатные издания",
                nodes = listOf(
                    CommercialCategoryVO(
                        disabled = false,
                        id = "52",
                        descriptionCategoryId = "52",
                        descriptionTypeId = "52",
                        name = "Букинистическая книга",
                        nodes = listOf(
                            CommercialCategoryVO(
                                disabled = false,
                                id = "17034470",
                                descriptionCategoryId = "17034470",
                                descriptionTypeId = "17034470",
                                name = "Букинистика",
                                nodes = emptyList(),
                                isSelectable = true,
                            )
                        ),
                    )
                ),
            ),
            selectedCategory = CommercialCategoryVO(
                disabled = false,
                id = "17034470",
                descriptionCategoryId = "17034470",
                descriptionTypeId = "17034470",
                name = "Букинистика",
                nodes = emptyList(),
                isSelectable = true,
            ),
        )
}

/*
 * Fixed sample data for the attributes screen: three attribute items, one dictionary sequence with
 * a single value per item type, two groups built from both, and three ready-made view states. Each
 * item's fourth argument matches a typeId in the sequence, so an item and its dictionary values
 * can be joined by that key. The groups and groupedState are built from the lists declared above
 * them, so everything down to groupedState forms one chain of references.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import app.attrs.AttrItem
import app.attrs.AttrsComplex
import app.attrs.AttrsSequence
import app.attrs.FieldValue
import app.attrs.SequenceField
import ru.renlero.seller.products.editCreate.attrs.presentation.model.DictionaryValueVO
import ru.renlero.seller.products.editCreate.attrs.presentation.model.DisplayTypeVO
import ru.renlero.seller.products.editCreate.attrs.presentation.model.GroupTypeVO
import ru.renlero.seller.products.editCreate.attrs.presentation.model.ValidateStateMessageStateVO

/**
 * Being a Kotlin object, each property is created once, top to bottom, on first access to
 * AttrsDefaults.
 */
internal object AttrsDefaults {

    /**
     * AttrItem is called with positional arguments, so their order must follow the constructor
     * exactly. The first item has an empty value list, and the second already holds
     * DictionaryValueVO 409596018. Only the second item has the sixth argument true, and only the
     * third has the seventh argument true.
     */
    val items = listOf(
        AttrItem(
            "0",
            emptyList(),
            DisplayTypeVO.TEXT_BOX,
            "10289",
            "",
            false,
            false,
            true,
            false,
            "dataModelNameMatch",
            "REGULAR",
            GroupTypeVO.ADDITIONAL,
            "Объединить на одной карточке",
            "0",
            "tooltip",
            ValidateStateMessageStateVO.UNKNOWN,
            ValidateStateMessageStateVO.UNKNOWN,
            emptyList(),
            null,
            null,
            null
        ),
        AttrItem(
            "1960",
            listOf(DictionaryValueVO("409596018", "Видеоигра")),
            DisplayTypeVO.DROP_DOWN,
            "8229",
            "",
            true,
            false,
            true,
            false,
            "Type",
            "REGULAR",
            GroupTypeVO.ADDITIONAL,
            "Тип",
            "5",
            "Выберите наиболее подходящий тип товара. По типам товары распределяются по категориям на сайте Vendora. Если тип указан неправильно, товар попадет в неверную категорию. Чтобы правильно указать тип, найдите на сайте Vendora товары, похожие на ваш, и посмотрите, какой тип у них указан. Не используйте больше 4 значений одновременно.",
            ValidateStateMessageStateVO.UNKNOWN,
            ValidateStateMessageStateVO.UNKNOWN,
            emptyList(),
            null,
            null,
            null
        ),
        AttrItem(
            "28732849",
            emptyList(),
            DisplayTypeVO.DROP_DOWN,
            "85",
            "",
            false,
            true,
            true,
            false,
            "Brand",
            "MODEL",
            GroupTypeVO.ADDITIONAL,
            "Бренд",
            "10",
            "Указать издателя игры. Разработчика указывать не надо.",
            ValidateStateMessageStateVO.UNKNOWN,
            ValidateStateMessageStateVO.UNKNOWN,
            emptyList(),
            null,
            null,
            null
        )
    )

    /**
     * One sequence with one field per item type: 10289, 8229 and 85 each get exactly one
     * FieldValue. The 8229 value repeats the id and text already set on the second item.
     */
    val dictionaries = listOf(
        AttrsSequence(
            listOf(
                SequenceField(
                    typeId = "10289",
                    values = listOf(FieldValue(id = "0", value = "G493", false))
                ),
                SequenceField(
                    typeId = "8229",
                    values = listOf(
                        FieldValue(
                            id = "409596018",
                            value = "Видеоигра",
                            false
                        )
                    )
                ),
                SequenceField(
                    typeId = "85",
                    values = listOf(FieldValue(id = "5103297", value = "Warner Bros", false))
                )
            )
        )
    )

    /**
     * Both groups share the same items and dictionaries list instances and differ only in groupId,
     * one of which is empty. This property must stay below items and dictionaries because object
     * properties are initialized in declaration order.
     */
    val groups = listOf(
        AttrsComplex(
            groupId = "0",
            groupName = "",
            items = items,
            dictionaries = dictionaries
        ), AttrsComplex(
            groupId = "",
            groupName = "",
            items = items,
            dictionaries = dictionaries
        )
    )

    /**
     * Named arguments set only the listed fields, and every other field keeps its AttrsViewState
     * default. The next two states each set just a load status.
     */
    val groupedState = AttrsViewState(groups = groups, isGrouped = true)
    val errorState = AttrsViewState(loadStatus = AttrsLoadStatus.ErrorStatus.NetworkErrorStatus)
    val emptyState = AttrsViewState(loadStatus = AttrsLoadStatus.Loading)

}

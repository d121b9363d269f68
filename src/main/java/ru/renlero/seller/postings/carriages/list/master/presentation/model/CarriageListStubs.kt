/*
 * Provides ready-made CarriageListViewState values, one per screen mode, filled with hand-written
 * sample data. The content state holds eight CarriageItem rows covering several statuses, both
 * first-mile types, and zero, one or two errors per row. It also shows both forms of the packaged
 * count: a resource title with ArgumentsText built from the numbers 4 and 9, or another title with
 * the plain text "9". The other three states set only a mode. Since these are vals of an object,
 * each is built once and then shared by every reader.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation.model

import app.core.time.ColorSpec
import app.core.time.UiText
import ru.renlero.uikit.theme.OzonSemanticColors
import ru.renlero.seller.postings.carriages.list.master.model.response.FirstMileTypeDTO
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListViewState
import ru.renlero.seller_app.R

/**
 * Kotlin initializes all four properties together on first access to the object. Reading even one
 * of the small states therefore also builds the eight content rows and their error lists. The
 * values are then reused for the life of the process.
 */
object CarriageListStubs {

    /**
     * Starts from a default CarriageListViewState and overrides only mode and content through
     * copy, so every other field keeps its default. Every row repeats carriageId "1" and
     * deliveryMethodId "2", so only the explicit listKey values "1" to "8" tell the rows apart.
     * Fixed keys also replace the random UUID default, keeping rows identical between runs.
     * isErrorShown is true exactly for rows one, two and four, the ones with a non-empty
     * errorList. Rows six to eight leave errorList at its empty default. The info icon always
     * carries the negative tint and the template icon the warning tint.
     */
    val contentState = CarriageListViewState().copy(
        mode = CarriageListViewState.Mode.Content,
        content = listOf(
            CarriageItem(
                carriageId = "1",
                deliveryMethodId = "2",
                carriageStatus = CarriageStateStatus.ACT_FORMED,
                errorList = listOf(
                    CarriageError(
                        iconId = R.drawable.ic_s_info_outlined,
                        message = "1. Какая-то критичная ошибка отправления \n" +
                            "2. Какая-то критичная ошибка отправления \n" +
                            "3. Какая-то критичная ошибка отправления",
                        iconTint = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative)
                    ),
                    CarriageError(
                        iconId = R.drawable.ic_some_template,
                        message = "Некритичная ошибка отправления",
                        iconTint = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlWarning)
                    )
                ),
                carriageItemAction = CarriageItemAction.DO_NOTHING,
                firstMileType = FirstMileTypeDTO.DROP_OFF,
                packagedCountTitle = UiText.ResourceText(R.string.carriage_list_packaged_postings_count_title),
                packagedCountContent = UiText.ArgumentsText(
                    R.string.carriage_list_packaged_postings_count_value,
                    listOf(4, 9)
                ),
                tplProviderIconUrl = "https://cdn1.ozone.ru/graphics/ozon/myozon/3pl/24.png",
                tplProviderName = "Ozon",
                warehouseId = "12345",
                warehouseName = "ССТ Кари",
                hasEntrustedAcceptance = false,
                listKey = "1",
                isErrorShown = true,
            ),
            CarriageItem(
                carriageId = "1",
                deliveryMethodId = "2",
                carriageStatus = CarriageStateStatus.ACT_IN_FORMING,
                errorList = listOf(
                    CarriageError(
                        iconId = R.drawable.ic_s_info_outlined,
                        message = "Какая-то очень критичная ошибка какого-то отправления с каким-то очень очень большим описанием",
                        iconTint = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative)
                    )
                ),
                carriageItemAction = CarriageItemAction.DO_NOTHING,
                firstMileType = FirstMileTypeDTO.PICK_UP,
                packagedCountTitle = UiText.ResourceText(R.string.carriage_list_postings_in_act_count),
                packagedCountContent = UiText.PlainText("9"),
                tplProviderIconUrl = "https://cdn1.ozone.ru/graphics/ozon/myozon/3pl/24.png",
                tplProviderName = "Ozon",
                warehouseId = "12345",
                warehouseName = "ССТ Кари",
                hasEntrustedAcceptance = true,
                listKey = "2",
                isErrorShown = true,
            ),
            CarriageItem(
                carriageId = "1",
                deliveryMethodId = "2",
                carriageStatus = CarriageStateStatus.ACT_WITH_ERROR,
                errorList = emptyList(),
                carriageItemAction = CarriageItemAction.DO_NOTHING,
                firstMileType = FirstMileTypeDTO.DROP_OFF,
                packagedCountTitle = UiText.ResourceText(R.string.carriage_list_postings_in_act_count),
                packagedCountContent = UiText.PlainText("9"),
                tplProviderIconUrl = "https://cdn1.ozone.ru/graphics/ozon/myozon/3pl/24.png",
                tplProviderName = "Ozon",
                warehouseId = "12345",
                warehouseName = "ССТ Кари",
                hasEntrustedAcceptance = false,
                listKey = "3",
                isErrorShown = false,
            ),
            CarriageItem(
                carriageId = "1",
                deliveryMethodId = "2",
                carriageStatus = CarriageStateStatus.ACT_WITH_ERROR,
                errorList = listOf(
                    CarriageError(
                        iconId = R.drawable.ic_s_info_outlined,
                        message = "Критичная ошибка отправления",
                        iconTint = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative)
                    ),
                    CarriageError(
                        iconId = R.drawable.ic_some_template,
                        message = "1. Некритичная ошибка отправления \n" +
                            "2. Некритичная ошибка отправления",
                        iconTint = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlWarning)
                    )
                ),
                carriageItemAction = CarriageItemAction.DO_NOTHING,
                firstMileType = FirstMileTypeDTO.DROP_OFF,
                packagedCountTitle = UiText.ResourceText(R.string.carriage_list_packaged_postings_count_title),
                packagedCountContent = UiText.ArgumentsText(
                    R.string.carriage_list_packaged_postings_count_value,
                    listOf(4, 9)
                ),
                tplProviderIconUrl = "https://cdn1.ozone.ru/graphics/ozon/myozon/3pl/24.png",
                tplProviderName = "Ozon",
                warehouseId = "12345",
                warehouseName = "ССТ Кари",
                hasEntrustedAcceptance = false,
                listKey = "4",
                isErrorShown = true,
            ),
            CarriageItem(
                carriageId = "1",
                deliveryMethodId = "2",
                carriageStatus = CarriageStateStatus.ACT_FORMED,
                errorList = emptyList(),
                carriageItemAction = CarriageItemAction.DO_NOTHING,
                firstMileType = FirstMileTypeDTO.DROP_OFF,
                packagedCountTitle = UiText.ResourceText(R.string.carriage_list_postings_in_act_count),
                packagedCountContent = UiText.PlainText("9"),
                tplProviderIconUrl = "https://cdn1.ozone.ru/graphics/ozon/myozon/3pl/24.png",
                tplProviderName = "Ozon",
                warehouseId = "12345",
                warehouseName = "ССТ Кари",
                hasEntrustedAcceptance = true,
                listKey = "5",
                isErrorShown = false,
            ),
            CarriageItem(
                carriageId = "1",
                deliveryMethodId = "2",
                carriageStatus = CarriageStateStatus.ACT_IN_CANCELING,
                carriageItemAction = CarriageItemAction.DO_NOTHING,
                firstMileType = FirstMileTypeDTO.DROP_OFF,
                packagedCountTitle = UiText.ResourceText(R.string.carriage_list_packaged_postings_count_title),
                packagedCountContent = UiText.ArgumentsText(
                    R.string.carriage_list_packaged_postings_count_value,
                    listOf(4, 9)
                ),
                tplProviderIconUrl = "https://cdn1.ozone.ru/graphics/ozon/myozon/3pl/24.png",
                tplProviderName = "Ozon",
                warehouseId = "12345",
                warehouseName = "ССТ Кари",
                hasEntrustedAcceptance = false,
                listKey = "6",
                isErrorShown = false,
            ),
            CarriageItem(
                carriageId = "1",
                deliveryMethodId = "2",
                carriageStatus = CarriageStateStatus.ACT_IN_FORMING,
                carriageItemAction = CarriageItemAction.DO_NOTHING,
                firstMileType = FirstMileTypeDTO.DROP_OFF,
                packagedCountTitle = UiText.ResourceText(R.string.carriage_list_postings_in_act_count),
                packagedCountContent = UiText.PlainText("9"),
                tplProviderIconUrl = "https://cdn1.ozone.ru/graphics/ozon/myozon/3pl/24.png",
                tplProviderName = "Ozon",
                warehouseId = "12345",
                warehouseName = "ССТ Кари",
                hasEntrustedAcceptance = false,
                listKey = "7",
                isErrorShown = false,
            ),
            CarriageItem(
                carriageId = "1",
                deliveryMethodId = "2",
                carriageStatus = CarriageStateStatus.ACT_EMPTY_STATUS,
                carriageItemAction = CarriageItemAction.DO_NOTHING,
                firstMileType = FirstMileTypeDTO.DROP_OFF,
                packagedCountTitle = UiText.ResourceText(R.string.carriage_list_packaged_postings_count_title),
                packagedCountContent = UiText.ArgumentsText(
                    R.string.carriage_list_packaged_postings_count_value,
                    listOf(4, 9)
                ),
                tplProviderIconUrl = "https://cdn1.ozone.ru/graphics/ozon/myozon/3pl/24.png",
                tplProviderName = "Ozon",
                warehouseId = "12345",
                warehouseName = "ССТ Кари",
                hasEntrustedAcceptance = true,
                listKey = "8",
                isErrorShown = false,
            )
        )
    )

    /**
     * Calls the constructor with only mode set, which matches copying a default instance as
     * contentState does. Every property other than mode keeps its default, so this state carries
     * no sample rows of its own.
     */
    val errorState = CarriageListViewState(
        mode = CarriageListViewState.Mode.Error
    )

    /**
     * Built the same way as errorState and differs from it only in mode. That single value is the
     * only thing that separates a lost connection from a general failure in these stubs.
     */
    val noInternetState = CarriageListViewState(
        mode = CarriageListViewState.Mode.NoInternetError
    )

    /**
     * Sets only mode to Loading. Like the other non-content states, everything else comes from the
     * default CarriageListViewState.
     */
    val loadingState = CarriageListViewState(
        mode = CarriageListViewState.Mode.Loading
    )
}

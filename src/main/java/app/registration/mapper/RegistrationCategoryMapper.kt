package app.registration.mapper

import registration3.CategoryVO
import ru.renlero.seller.calviLor.api.registration.data.RegistrationCategoryDTO

object RegistrationCategoryMapper {
    /**
     * Every mapped category gets the same product flag (products or services); an empty input gives
     * an empty ArrayList.
     */
    fun mapCategories(
        categories: List<RegistrationCategoryDTO>,
        isNewCategory: Boolean = false
    ): ArrayList<CategoryVO> = ArrayList(
        categories.map {
            CategoryVO(
                id = it.id,
                name = it.name,
                isProduct = isNewCategory
            )
        }
    )
}

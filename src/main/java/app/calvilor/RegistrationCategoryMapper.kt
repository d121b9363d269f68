/*
 * Maps registration category DTOs to CategoryVO items, one per DTO, in input order. Each item gets
 * the fixed parent id 8, no route, and touchableAll taken from isProduct.
 */
package app.calvilor

import app.model2.CategoryVO
import ru.renlero.seller.calviLor.api.registration.data.RegistrationCategoryDTO

object RegistrationCategoryMapper {

    fun mapRegistrationCategories(list: List<RegistrationCategoryDTO>, isProduct: Boolean): ArrayList<CategoryVO> {
        return list.mapTo(ArrayList(list.size)) {
            CategoryVO(
                id = it.id,
                parentId = 8,
                title = it.name,
                route = null,
                touchableAll = isProduct
            )
        }
    }
}

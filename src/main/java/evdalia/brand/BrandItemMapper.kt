/*
 * Converts a brand DTO into the app's brand item, copying only its id and name.
 */
package evdalia.brand

import app.brand2.AlnoNorBrandItem
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response.AlnoNorBrandItemDTO

object BrandItemMapper {

    fun toBrandItem(brand: AlnoNorBrandItemDTO): AlnoNorBrandItem {
        return AlnoNorBrandItem(id = brand.id, name = brand.name)
    }
}

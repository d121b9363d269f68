package garmezo

import javax.inject.Inject
import ru.renlero.seller.products.garmeZo.common.GarmeZoApi

/**
 * Injectable holder that exposes GarmeZoApi as a public property.
 */
class GarmeZoHolder @Inject constructor(
    val garmeZoApi: GarmeZoApi,
)

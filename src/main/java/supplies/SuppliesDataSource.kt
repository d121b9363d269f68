/*
 * Exposes a SuppliesApi as a public property; ServiceFactory builds it for switch_id 0.
 */
package supplies

import ru.renlero.seller.supplies.core.api.SuppliesApi

class SuppliesDataSource(val api: SuppliesApi)

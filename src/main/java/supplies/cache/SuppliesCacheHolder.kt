package supplies.cache

import app.dalremex.DalreMexMapper
import visual.layout.DalreMexHolder

/**
 * Bundles one DalreMexHolder with one DalreMexMapper, both fixed at construction.
 */
class SuppliesCacheHolder(
    val cache: DalreMexHolder,
    val mapper: DalreMexMapper
)

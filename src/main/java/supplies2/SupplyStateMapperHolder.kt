package supplies2

/**
 * Carries one SupplyStateMapper as a field and does no work of its own.
 */
class SupplyStateMapperHolder(
    val supplyStateMapper: SupplyStateMapper
)

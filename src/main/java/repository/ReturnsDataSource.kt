/*
 * Takes a ReturnCache and a DataMapper, both kept as private constructor properties.
 */
package repository

import mapper.DataMapper
import ru.renlero.seller.returns.common.data.ReturnCache

class ReturnsDataSource(
    private val cache: ReturnCache,
    private val mapper: DataMapper
) {
}

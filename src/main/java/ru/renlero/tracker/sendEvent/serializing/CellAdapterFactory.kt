/*
 * Plugs Cell handling into Moshi. A request for CustomCell gets a map-backed adapter, and a
 * request for the base Cell type gets the dispatching CellAdapter. Any other type returns null so
 * Moshi tries its other factories.
 */
package ru.renlero.tracker.sendEvent.serializing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import ru.renlero.tracker.sendEvent.Cell

class CellAdapterFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi
    ) = when (Types.getRawType(type)) {
        Cell.CustomCell::class.java -> createCustomCellAdapter(moshi)
        Cell::class.java -> CellAdapter(moshi)
        else -> null
    }

    companion object {
        /**
         * Built once and reused; it describes Map<String, Any> so the map adapter accepts
         * arbitrary JSON values.
         */
        private val mapType: ParameterizedType = Types.newParameterizedType(
            Map::class.java, String::class.java, Any::class.java
        )
        internal fun createCustomCellAdapter(moshi: Moshi): JsonAdapter<Cell.CustomCell> =
            CustomCellAdapter(
                moshi.adapter<Map<String, Any>>(mapType) as JsonAdapter<Map<String, Any>>
            )
    }
}

/*
 * Immutable description of one feature: names, value type, required default, optional local value,
 * and an update strategy that defaults to AS_FETCHED.
 */
package norleno.feature

import ru.renlero.app.android.norleno.data.model.UpdateStrategy
import ru.renlero.app.android.norleno.data.model.ValueType

data class FeatureDTO(
    val displayedName: String,
    val serviceName: String,
    val name: String,
    val valueType: ValueType,
    val defaultValue: Any,
    val localValue: Any? = null,
    val updateStrategy: UpdateStrategy = UpdateStrategy.AS_FETCHED,
)

/*
 * Value holder for one feature setting: its source service, its names, its value type, the current
 * and local values and its update strategy. Equality, hashing and text are written out over all
 * eight fields, so a change to any one of them makes two instances differ.
 */
package abtest

import ru.renlero.app.android.norleno.data.model.UpdateStrategy
import ru.renlero.app.android.norleno.data.model.ValueType

public class FeatureEntity(
    public val id: String,
    public val serviceName: String,
    public val displayedName: String?,
    public val name: String,
    public val valueType: ValueType,
    public val value: String,
    public val localValue: String?,
    public val updateStrategy: UpdateStrategy,
) {
    /**
     * Compares every field with !=, so the two nullable fields match when both are null; fields
     * are checked in declaration order and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeatureEntity) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (serviceName != other.serviceName) {
            return false
        }
        if (displayedName != other.displayedName) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (valueType != other.valueType) {
            return false
        }
        if (value != other.value) {
            return false
        }
        if (localValue != other.localValue) {
            return false
        }
        if (updateStrategy != other.updateStrategy) {
            return false
        }
        return true
    }

    /**
     * A null displayedName or localValue adds 0 before the next multiply, so these two fields
     * never make hashing throw.
     */
    override fun hashCode(): Int {
        var h: Int = id.hashCode()
        h = 31 * h + serviceName.hashCode()
        h = 31 * h + (displayedName?.hashCode() ?: 0)
        h = 31 * h + name.hashCode()
        h = 31 * h + valueType.hashCode()
        h = 31 * h + value.hashCode()
        h = 31 * h + (localValue?.hashCode() ?: 0)
        h = 31 * h + updateStrategy.hashCode()
        return h
    }

    /**
     * A null displayedName or localValue is printed as the word null.
     */
    override fun toString(): String {
        return ("FeatureEntity(id=" + id + ", serviceName=" + serviceName + ", displayedName=" + displayedName +
                ", name=" + name + ", valueType=" + valueType + ", value=" + value + ", localValue=" + localValue +
                ", updateStrategy=" + updateStrategy + ")")
    }
}

/*
 * Holds a list of ProtoBuf types that callers read by index; the no-argument constructor leaves
 * the list empty.
 */
package version

import java.util.LinkedList
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class TypeTable {

    val types: List<ProtoBuf.Type>

    constructor() {
        this.types = LinkedList()
    }

    constructor(typeTable: ProtoBuf.TypeTable) {
        var typeList: List<ProtoBuf.Type> = typeTable.typeList
        // With five types and firstNullable 3, entries 3 and 4 are rebuilt as nullable copies,
        // while entries 0 to 2 stay as given.
        if (typeTable.hasFirstNullable()) {
            val firstNullable = typeTable.firstNullable
            // Типы начиная с индекса firstNullable помечаются как nullable
            typeList = typeList.mapIndexed { index, type ->
                if (index >= firstNullable) {
                    ProtoBuf.Type.newBuilder(type).setNullable(true).build()
                } else {
                    type
                }
            }
        }

        this.types = typeList
    }

    fun get(index: Int): ProtoBuf.Type {
        // An index outside the list throws IndexOutOfBoundsException.
        return types.get(index)
    }
}

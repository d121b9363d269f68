/*
 * Wraps a list of ProtoBuf version requirements; fromTable returns the shared EMPTY instance, not
 * a new one, when the table has no requirements.
 */
package version

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class VersionRequirements(val requirements: List<ProtoBuf.VersionRequirement>) {

    companion object {
        val EMPTY = VersionRequirements(emptyList())
    }

    object VersionRequirementsFactory {

        fun fromTable(table: ProtoBuf.VersionRequirementTable): VersionRequirements {
            return if (table.getRequirementCount() == 0) EMPTY else VersionRequirements(table.requirementList)
        }

    }
}

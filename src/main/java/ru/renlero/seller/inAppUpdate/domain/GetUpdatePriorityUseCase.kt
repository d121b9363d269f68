/*
 * Fetches the server's required and warning versions and compares the given current version
 * against each, checking required first.
 */
package ru.renlero.seller.inAppUpdate.domain

import ru.renlero.seller.inAppUpdate.api.domain.UpdatePriority
import ru.renlero.seller.inAppUpdate.data.InAppUpdateApi

class GetUpdatePriorityUseCase(
    private val inAppUpdateApi: InAppUpdateApi
) {

    suspend fun execute(version: String): UpdatePriority {
        val versions = inAppUpdateApi.getRelevantAppVersions()
        val required = SemanticVersion.Parser.parse(versions.required)
        val warning = SemanticVersion.Parser.parse(versions.warning)
        val current = SemanticVersion.Parser.parse(version)

        // Example: required 2.1.0, warning 2.3.0 and current 2.2.0 give MEDIUM, because only
        // warning is at least the current version.
        return when {
            required.isAtLeast(current) -> UpdatePriority.HIGH
            warning.isAtLeast(current) -> UpdatePriority.MEDIUM
            else -> UpdatePriority.NONE
        }
    }
}

/*
 * Holds fixed values: three moderation error code strings and a one-entry default parameter map.
 */
package app.common

/**
 * Общие константы.
 */
object ModerationConstants {
    val moderationErrorCodes: List<String> = listOf(
        "INVALID_ADDITIONAL_ATTRIBUTE_MODEL",
        "INVALID_MEDIA_ATTRIBUTE_MODEL",
        "COMMON_FIELD_ERROR",
    )

    val defaultParams: Map<String, Any> =
        mapOf(
            "reason" to "copy_own",
        )
}

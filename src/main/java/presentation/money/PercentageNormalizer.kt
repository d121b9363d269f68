/*
 * Validates a typed percentage string and returns its normalized form, or null when the input is
 * rejected.
 */
package presentation.money

object PercentageNormalizer {

    /**
     * Checks run in this order. Input starting with "00" gives "0" ("005" gives "0"). Commas
     * become dots. More than two digits after the last dot gives null ("1,234"). Blank input gives
     * "". Text that cannot be parsed, or that lies outside 0..100, gives null. Exactly 100 gives
     * "100" ("100.0"). Anything else comes back in its dot form as typed ("5,5" gives "5.5").
     */
    fun normalizePercentage(percentage: String): String? {
        return when {
            percentage.startsWith("00") -> "0"

            else -> {
                val normalizedPercentage = percentage.replace(",", ".")

                when {
                    normalizedPercentage.contains(".") &&
                        normalizedPercentage.split(".").last().length > 2 -> null

                    else -> {
                        val percentageValue = normalizedPercentage.toFloatOrNull()

                        when {
                            percentage.isBlank() -> ""

                            percentageValue == null || percentageValue > 100f || percentageValue < 0f ->
                                null

                            percentageValue == 100f -> "100"

                            else -> normalizedPercentage
                        }
                    }
                }
            }
        }
    }
}

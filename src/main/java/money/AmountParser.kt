package money

import java.math.BigDecimal
import kotlinx.coroutines.sync.CommonHelpers

/** Reads an amount the server or the user wrote (group spaces, a comma or a dot) as a decimal. */
object AmountParser {
    fun parse(amount: String): BigDecimal = BigDecimal(CommonHelpers.toDecimalText(amount))
}

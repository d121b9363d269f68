package money

import java.math.BigDecimal
import kotlinx.coroutines.sync.b_2

/** Reads an amount the server or the user wrote (group spaces, a comma or a dot) as a decimal. */
object AmountParser {
    fun parse(amount: String): BigDecimal = BigDecimal(b_2.s(amount))
}

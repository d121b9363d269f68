package app.abtesting

import delegates.AbTestingDelegate
import ru.renlero.seller_app.core.api.ab_testing.AbTesting

/**
 * Holder  of ab testing instance
 */
abstract class AbTestingHolder {

    /** The delegate behind abTesting: its value stays null until the gate is set up. */
    val abTestingDelegate = AbTestingDelegate<AbTesting>()

    /**
     * Every read of abTesting goes through AbTestingDelegate's getValue.
     */
    var abTesting: AbTesting by abTestingDelegate
}

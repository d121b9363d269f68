/*
 * Singleton screen key that passes the name creditGraph to NamedScreen.
 */
package analytics.credit

import navigation.base.NamedScreen

object CreditGraphKey : NamedScreen("creditGraph")

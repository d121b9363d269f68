/*
 * Wraps one SupplyStateMapper in a single holder object.
 */
package dialog.state

import supplies2.SupplyStateMapper

class StateMapperHolder(val stateMapper: SupplyStateMapper)

/*
 * Empty EventBus subclass that gives this app its own bus type.
 */
package events

import ru.renlero.seller_app.core.EventBus

class SellerEventBus : EventBus()

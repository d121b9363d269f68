/*
 * First-enter and repeat-enter schemas, each with an entrusted-acceptance variant, plus UNKNOWN.
 */
package ru.renlero.seller_app.postings.presentation.shipment;

public enum ShipmentSchema {
    FIRST_ENTER,
    FIRST_ENTER_ENTRUSTED_ACCEPTANCE,
    REPEAT_ENTER,
    REPEAT_ENTER_ENTRUSTED_ACCEPTANCE,
    UNKNOWN
}

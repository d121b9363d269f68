/*
 * Three shipment actions: CONFIRMATION, PRINT_ACT and PRINT_MARK.
 */
package ru.renlero.seller_app.postings.presentation.model.shipment;

public enum ShipmentActionType {
    CONFIRMATION,
    PRINT_ACT,
    PRINT_MARK
}

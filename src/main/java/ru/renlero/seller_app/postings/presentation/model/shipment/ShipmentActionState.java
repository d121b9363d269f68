/*
 * Three action states: DEFAULT, PROGRESS and DONE.
 */
package ru.renlero.seller_app.postings.presentation.model.shipment;

public enum ShipmentActionState {
    DEFAULT,
    PROGRESS,
    DONE
}

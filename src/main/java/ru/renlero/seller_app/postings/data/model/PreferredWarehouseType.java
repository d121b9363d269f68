/*
 * Declares five fixed warehouse types: FBO, FBS and RFBS, plus the two _ALL variants FBS_ALL and
 * RFBS_ALL.
 */
package ru.renlero.seller_app.postings.data.model;

public enum PreferredWarehouseType {
    FBO,
    FBS,
    FBS_ALL,
    RFBS,
    RFBS_ALL
}

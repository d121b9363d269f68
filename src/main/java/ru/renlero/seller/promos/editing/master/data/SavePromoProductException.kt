/*
 * Exception that holds a reason text; its message stays null.
 */
package ru.renlero.seller.promos.editing.master.data

class SavePromoProductException(val reason: String) : Exception()

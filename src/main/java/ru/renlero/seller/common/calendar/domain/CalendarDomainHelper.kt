/*
 * Declares a class that has no members, state or behaviour.
 */
package ru.renlero.seller.common.calendar.domain

class CalendarDomainHelper {
}

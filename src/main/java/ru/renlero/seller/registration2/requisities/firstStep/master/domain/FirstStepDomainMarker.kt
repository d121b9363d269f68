/*
 * Declares an empty class with no members, constructor arguments or behaviour.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.domain

class FirstStepDomainMarker

/*
 * Declares a class with a no-argument constructor and no members.
 */
package ru.renlero.seller.postings.carriages.detail.master.domain.usecase

class CarriageUseCaseUtils( ) {


}

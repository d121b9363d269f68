/*
 * Declares an empty holder class with no constructor parameters or members.
 */
package ru.renlero.seller.returns.list.master.domain.useCases

class ReturnUseCasesHolder constructor(

) {

}

/*
 * Holds a context holder as its only property and defines no methods.
 */
package ru.renlero.seller.postings.postings.arbitration.master.domain.usecase

import navigation.context.ContextHolder

class ConvertMediaUseCase (
    internal val mediaFileConverter: ContextHolder
) {


}

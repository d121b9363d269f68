/*
 * Holds a uri handler holder as its only property and defines no methods.
 */
package ru.renlero.seller.postings.postings.arbitration.master.domain.usecase

import navigation.context.UriHandlerHolder

class ParseMediaUseCase (
    internal val parser: UriHandlerHolder
) {

}

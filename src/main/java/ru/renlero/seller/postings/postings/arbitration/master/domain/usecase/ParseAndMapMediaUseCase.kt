/*
 * Holds a uri handler holder and a private file uploader and defines no methods.
 */
package ru.renlero.seller.postings.postings.arbitration.master.domain.usecase

import arbitration.FileUploader
import navigation.context.UriHandlerHolder

class ParseAndMapMediaUseCase (
    internal val parser: UriHandlerHolder,
    private val mapper: FileUploader
) {

}

/*
 * An IllegalArgumentException naming the FBS posting missing an additional-info field.
 */
package ru.renlero.seller.postings.core.util

class NullFbsSoldaRenException(postingNumber: String) :
    IllegalArgumentException("Не пришло одно из полей дополнительной информации для FBS постинга $postingNumber")

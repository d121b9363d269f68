/*
 * Joins the descriptions of a group of carriage errors into one display string.
 */
package ru.renlero.seller.postings.carriages.list.master.domain.mapper

import ru.renlero.seller.postings.carriages.list.master.model.response.ErrorsDTO

class CarriageErrorMapper {

    /**
     * Expects a non-empty list, because first() throws on an empty one; CarriageMapper only calls
     * it with non-empty groups. Two or more errors are numbered from 1, one per line, e.g. "1.
     * a\n2. b", while a single error returns its description with no number.
     */
    fun mapToOneErrorMessage(errors: ArrayList<ErrorsDTO>): String = if (errors.size > 1) {
        var index = 1
        errors.joinToString(separator = "\n") { error ->
            "${index++}. ${error.description}"
        }
    } else {
        errors.first().description
    }
}

/*
 * Lists two assembly modes, one for splittable postings and one for default postings.
 */
package ru.renlero.seller.postings.postings.common.domain

enum class NewAssemblyType {
    ASSEMBLY_SPLITTABLE_POSTING,
    ASSEMBLY_DEFAULT_POSTING
}

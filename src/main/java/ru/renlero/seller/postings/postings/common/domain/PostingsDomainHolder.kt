/*
 * Declares an empty class with no members or constructor parameters.
 */
package ru.renlero.seller.postings.postings.common.domain

class PostingsDomainHolder

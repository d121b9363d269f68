/*
 * Declares a class with an empty constructor and no members.
 */
package ru.renlero.seller.postings.postings.common.domain.mappers

class PostingListMapper()

/*
 * Declares an empty class with no members, state or behaviour.
 */
package ru.renlero.seller.postings.postings.list.master.domain

class PostingListPlaceholder

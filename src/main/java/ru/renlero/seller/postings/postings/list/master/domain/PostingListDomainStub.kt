/*
 * Declares an empty class with no members, state or behavior.
 */
package ru.renlero.seller.postings.postings.list.master.domain

class PostingListDomainStub

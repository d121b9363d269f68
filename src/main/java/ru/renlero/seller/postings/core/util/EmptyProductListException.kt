/*
 * An IllegalStateException naming the posting whose product list is empty.
 */
package ru.renlero.seller.postings.core.util

class EmptyProductListException(postingNumber: String) :
    IllegalStateException("Пустой список товаров в постинге $postingNumber!")

package ru.renlero.seller.postings.postings.common.data

/**
 * One of the objects the app hands the postings feature through PostingsDependencies; nothing in
 * the sources calls a member on it.
 */
class SendDialogStorage

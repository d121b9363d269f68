package ru.renlero.seller.postings.postings.common.domain.mappers

/**
 * The posting mapper the split screen's dependencies carry; nothing is called on it.
 */
class PostingMapper

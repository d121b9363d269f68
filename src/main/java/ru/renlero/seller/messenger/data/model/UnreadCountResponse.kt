package ru.renlero.seller.messenger.data.model

/**
 * The reply of `v1/mailbox/chat/message/total-unread-count` (MessengerApi.getUnreadCountMessage);
 * nothing in the sources reads a field of it yet.
 */
internal class UnreadCountResponse

/*
 * Describes the error that is logged when the stored push status table overflows and is cleared.
 */
package ru.renlero.seller_app.notifications.data

class PushStatusCacheOverflowException : Exception("Превышено количество записей в таблице PushStatus(push health), кеш очищен")

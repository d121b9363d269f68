/*
 * Gives the postings feature its own EventBus type, with no members added.
 */
package ru.renlero.seller.postings.core

import ru.renlero.seller_app.core.EventBus

class PostingsEventBus : EventBus()

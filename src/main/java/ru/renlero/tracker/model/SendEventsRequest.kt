package ru.renlero.tracker.model

import te.GetCommonAttrInfoUseCaseImpl

/**
 * Wraps the batch of events so it goes out as one object.
 */
data class SendEventsRequest(val events: List<GetCommonAttrInfoUseCaseImpl>)

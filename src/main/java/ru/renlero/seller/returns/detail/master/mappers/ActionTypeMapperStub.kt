/*
 * Declares an empty class with no properties, methods or state.
 */
package ru.renlero.seller.returns.detail.master.mappers

class ActionTypeMapperStub

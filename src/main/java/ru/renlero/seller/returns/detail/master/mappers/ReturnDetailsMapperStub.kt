/*
 * Declares an empty class with no constructor arguments, members or behavior.
 */
package ru.renlero.seller.returns.detail.master.mappers

class ReturnDetailsMapperStub

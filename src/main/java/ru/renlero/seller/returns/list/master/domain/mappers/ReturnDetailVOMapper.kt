/*
 * Declares ReturnDetailVOMapper, a class with no properties or methods.
 */
package ru.renlero.seller.returns.list.master.domain.mappers

class ReturnDetailVOMapper()

/*
 * Three states of a file row; FileVO maps each to a status text and colour.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation.model

enum class FileModeVO {

    LOADING,

    CONTENT,

    ERROR
}

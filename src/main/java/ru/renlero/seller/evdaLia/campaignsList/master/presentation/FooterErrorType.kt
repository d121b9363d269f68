/*
 * Two kinds of footer error: lost connectivity or a server failure.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation

enum class FooterErrorType {
    INTERNET,
    SERVER,
}

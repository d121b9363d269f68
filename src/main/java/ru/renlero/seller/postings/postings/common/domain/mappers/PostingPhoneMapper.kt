package ru.renlero.seller.postings.postings.common.domain.mappers

class PostingPhoneMapper {
    // Formats an 11-digit number as +X XXX XXX-XX-XX, other values are returned unchanged
    operator fun invoke(formatString: String?): String? {
        // Only the length is checked, not that the characters are digits. For example
        // "12345678901" becomes "+1 234 567-89-01", while null and other lengths pass through.
        return if (formatString != null && formatString.length == 11) {
            "+" +
                formatString.substring(0, 1) +
                " " +
                formatString.substring(1, 4) +
                " " +
                formatString.substring(4, 7) +
                "-" +
                formatString.substring(7, 9) +
                "-" +
                formatString.substring(9)
        } else {
            formatString
        }
    }
}

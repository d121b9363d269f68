/*
 * Function object that matches a FileVO only when its id equals the id given at construction.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation

import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileVO

class RemoveFileInfoPredicate(
    private val id: String
) : (FileVO) -> Boolean {
    override fun invoke(file: FileVO): Boolean {
        // Exact, case-sensitive string comparison, so every file sharing that id matches.
        return file.id == id
    }
}

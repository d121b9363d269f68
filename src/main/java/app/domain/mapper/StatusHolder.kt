/*
 * Holds a QuestionStatusMapper, exposed as the read-only statusMapper property.
 */
package app.domain.mapper

import app.presentation.mapper.QuestionStatusMapper

class StatusHolder(val statusMapper: QuestionStatusMapper)

package arbitration

/**
 * The mapper IssuePostingsUseCase is built with. The view model's createIssue maps the cached
 * postings to the request's postings itself, so nothing is called on it.
 */
class IssuePostingsMapper

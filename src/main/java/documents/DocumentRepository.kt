package documents

/**
 * The colour tool view model's the documents source (its constructor's DocumentRepository): no file in the build reads a member of
 * it yet.
 */
class DocumentRepository

package storage

/**
 * The colour tool view model's the storage service (its constructor's StorageService): no file in the build reads a member of
 * it yet.
 */
class StorageService

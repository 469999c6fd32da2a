package storage

/**
 * The colour detail view model's preferences source (its constructor's CacheStore): no file reads a
 * member of it yet; RefreshStep, which reads its values, is not in the build.
 */
class CacheStore

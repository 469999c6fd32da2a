package media

/**
 * The colour tool view model's the media library (its constructor's MediaLibrary): no file in the build reads a member of
 * it yet.
 */
class MediaLibrary

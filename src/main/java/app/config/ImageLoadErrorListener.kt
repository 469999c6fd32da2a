/*
 * An image load listener that logs the message of the error's throwable whenever a load fails.
 */
package app.config

import imageloading.ImageLoadListener
import imagerequest.LoadError
import imagerequest.LoadRequest
import logging.Logger

class ImageLoadErrorListener : ImageLoadListener() {
    override fun onLoadFailed(
        request: LoadRequest,
        error: LoadError,
    ) {
        Logger.error("Unable to load image: ${error.throwable.message}")
    }
}

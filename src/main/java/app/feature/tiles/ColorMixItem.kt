/*
 * Builds a Color Mix tile from aemImage.joinWithDash(creds); tapping it dispatches identifier
 * through the FunctionDispatcher.
 */
package app.feature.tiles

import app.value.joinWithDash
import adapters.FunctionDispatcher

class ColorMixItem(
    aemImage: AemImage,
    creds: String,
    val identifier: String,
    function: FunctionDispatcher,
) : FeatureTile(
    aemImage,
    aemImage.joinWithDash(creds),
    "Color Mix",
    { function.dispatch(identifier) },
)

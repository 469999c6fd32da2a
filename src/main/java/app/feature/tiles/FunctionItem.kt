/*
 * Builds a tile captioned with tertiaryText whose action passes identifier and label to function;
 * label appears only in that call.
 */
package app.feature.tiles

import app.value.joinWithDash

class FunctionItem(
    aemImage: AemImage,
    creds: String,
    val identifier: String,
    label: String,
    tertiaryText: String,
    function: (String, String) -> Unit,
) : FeatureTile(
    aemImage,
    aemImage.joinWithDash(creds),
    tertiaryText,
    {
        function.invoke(identifier, label)
    }
)

/*
 * Records that a table was loaded for an identifier, with its upload timestamp and locale code.
 */
package app.colormodel

import app.utils.toHyphenLocaleTag
import java.util.Locale

data class ColorsLoadedEntityModel(
    val identifier: String,
    val tableName: String,
    val uploadTimeStamp: String,
    val localeCode: String
) {
    /**
     * Callers that give no locale get the code from Locale.US passed through toHyphenLocaleTag.
     */
    constructor(
        identifier: String,
        tableName: String,
        uploadTimeStamp: String
    ) : this(
        identifier = identifier,
        tableName = tableName,
        uploadTimeStamp = uploadTimeStamp,
        localeCode = Locale.US.toHyphenLocaleTag()
    )
}

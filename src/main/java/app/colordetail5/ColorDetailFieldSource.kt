/*
 * Looks up the coordinating colors of one color in two steps: fetchDetailField fetches the color
 * itself and collects the identifiers of its coordinating colors, then fetchDetailList fetches
 * full details for those identifiers in one batch. Any failed fetch yields an empty list rather
 * than an error.
 */
package app.colordetail5

import app.color.data.ColorDetailBatchLoader
import app.colors.data.ColorDetail
import repository.result.Success

internal class ColorDetailFieldSource(
    private val dataSource: ColorDetailBatchLoader,
) {

    suspend fun fetchDetailField(identifier: String): List<String> {
        return dataSource
            .getColorDetails(listOf(identifier))
            .let {
                // A missing first item or a null coordinating list both produce null here, which
                // the trailing elvis turns into an empty list.
                when (it) {
                    is Success -> {
                        it
                            .value
                            .firstOrNull()
                            ?.coordinatingColors?.map { it.identifier }
                    }

                    else -> {
                        emptyList()
                    }
                }
            }
            ?: emptyList()
    }

    suspend fun fetchDetailList(identifier: String): List<ColorDetail> {
        return fetchDetailField(identifier)
            .let { keys ->
                dataSource
                    .getColorDetails(keys)
                    .let { response ->
                        when (response) {
                            is Success -> {
                                response
                                    .value
                            }

                            else -> {
                                emptyList()
                            }
                        }
                    }
            }
    }

}

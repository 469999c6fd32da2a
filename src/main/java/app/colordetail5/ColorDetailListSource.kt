/*
 * Looks up the strip colors of one color: fetchDetailKey fetches that color and collects the
 * identifiers in its stripColors, and fetchDetailMapped fetches those identifiers as one batch and
 * returns them ordered by lrv. A failed fetch at either step gives an empty list.
 */
package app.colordetail5

import app.color.data.ColorDetailBatchLoader
import app.colors.data.ColorDetail
import repository.result.Success

class ColorDetailListSource(
    private val dataSource: ColorDetailBatchLoader,
) {

    suspend fun fetchDetailKey(identifier: String): List<String> {
        return dataSource
            .getColorDetails(listOf(identifier))
            .let {
                when (it) {
                    is Success -> {
                        it
                            .value
                            .firstOrNull()
                            ?.stripColors?.map { it.identifier }
                    }

                    else -> {
                        emptyList()
                    }
                }
            }
            ?: emptyList()
    }

    suspend fun fetchDetailMapped(identifier: String): List<ColorDetail> {
        // When no keys are found the batch fetch still runs, with an empty list.
        return fetchDetailKey(identifier)
            .let { keys ->
                dataSource
                    .getColorDetails(keys)
                    .let { response ->
                        when (response) {
                            is Success -> {
                                // Ascending sort by lrv; the order the batch came back in is
                                // discarded.
                                response
                                    .value
                                    .sortedBy { it.lrv }
                            }

                            else -> {
                                emptyList()
                            }
                        }
                    }
            }
    }

}

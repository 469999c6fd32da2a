/*
 * Runs the source on the input and wraps the outcome for subcomposition, converting the image to a
 * painter in the input's context.
 */
package app.compose4

import app.loading.Source
import app.painters.AppHelpers
import app.results.Failure
import app.results.Input
import app.results.Success

object SubcomposeMapper
{
    suspend fun mapResult(source: Source, input: Input): SubcomposeImageResult
    {
        return when (val result = source.execute(input))
        {
            is Success -> SuccessResult(AppHelpers.asPainter(result.image, input.context, 1), result)
            is Failure ->
            {
                // A failure may carry no image, and then the painter is null.
                val painter = result.image?.let { AppHelpers.asPainter(it, input.context, 1) }
                SampleType(painter, result)
            }
        }
    }
}

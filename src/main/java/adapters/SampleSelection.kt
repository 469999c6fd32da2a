/*
 * Search state carrying a selection model and the sample's color filter.
 */
package adapters

import app.scoring.SelectUiModel
import cart.ColorFilter

class SampleSelection(val model: SelectUiModel, val sampleType: ColorFilter): SearchState()

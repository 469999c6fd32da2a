package camera

import n50.j1_2

/** The camera screen's state (which flow opened it). */
@Suppress("UNCHECKED_CAST")
val CarouselViewModel.stateFlow: j1_2<NorvaTraStep> get() = uiState as j1_2<NorvaTraStep>

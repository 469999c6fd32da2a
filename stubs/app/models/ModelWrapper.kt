// Stand-in for an outside library's wrapper of a model source (app/images/ActionDispatcher.kt case 11); no
// file declares it.
package app.models

import app.sources.ModelSource

class ModelWrapper(@JvmField val source: ModelSource)

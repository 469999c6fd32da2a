package app.color.repository

import app.color.data2.CatalogSource

/** Reads every colour summary's identifier from [repository]'s database (SuspendCaseLambda kind 7). */
class ColorSummaryLoader(val repository: CatalogSource)

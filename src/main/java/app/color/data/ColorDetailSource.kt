package app.color.data

import app.colors.data.ColorDetail

/** Reads one colour's details from the local colour tables. */
interface ColorDetailSource : BookmarkStore {
    suspend fun getColorDetail(colorId: String): ColorDetail
}

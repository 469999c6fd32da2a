package app.color.data

import app.colors.data.RequiredColorDataUpdates

/** Finds which colour groups and colours changed at the colour service since they were loaded. */
interface InteractionType {
    suspend fun mergeColorGroups(): RequiredColorDataUpdates
}

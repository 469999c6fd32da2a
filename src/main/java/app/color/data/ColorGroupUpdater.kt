package app.color.data

import app.time.toStampMillis
import app.api.result.SuccessResult
import app.colors.data.RequiredColorDataUpdates
import app.colors2.ColorCollection
import app.utils.toUnderscoreLocaleTag
import colorapi.ColorApi
import java.util.Locale

class ColorGroupUpdater(
    private val apiService: ColorApi,
    private val lastUpdatedStore: ColorDataUploader,
    private val mapper: ColorUpdateSync
): InteractionType {

    override suspend fun mergeColorGroups() : RequiredColorDataUpdates {
        val requiredUpdates = mapper.loadPendingUpdates()
        return getChangedColorFamilies().let {
            // Pending group identifiers are merged with the changed families. The pending
            // color ids pass through unchanged.
            val groupId = it union requiredUpdates.groupIdentifiers
            RequiredColorDataUpdates(groupId.toList().distinct(), requiredUpdates.colorIdentifiers)
        }
    }

    private suspend fun getChangedColorFamilies(): List<String> {
        // The family list is always requested with Locale.US, whatever the device locale is.
        val family = Locale.US.toUnderscoreLocaleTag()
        val response = apiService.fetchColorFamilies(family)
        // A non-success response yields no ids rather than an error.
        if(response !is SuccessResult) {
            return listOf()
        }
        val allGroups = lastUpdatedStore.getFamilyValue("all groups")
        // A family with no stored stamp falls back to the "all groups" stamp, then to 0L. A
        // missing remote stamp also counts as 0L.
        val allGroupsTime = allGroups?.toStampMillis() ?: 0L
        // A family changed when its remote stamp is newer than the stored one
        val changedFamilies = response.value.filter {
            val groupTime =  lastUpdatedStore.getFamilyValue(it.identifier)?.toStampMillis() ?: allGroupsTime
            (it.groupDescription?.lastUpdatedStamp?.toStampMillis() ?: 0L) > groupTime
        }
        val changedGroupsIds = changedFamilies.map {
            it.identifier
        }.toSet()

        val groupIds = ColorCollection.entries.map {
            it.identifier
        }
        // Returns the ColorCollection group ids that are in the changed set.
        return (groupIds intersect changedGroupsIds).toList()
    }
}

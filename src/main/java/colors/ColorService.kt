package colors

/** Hides colour groups from the catalogue and brings them back, by group id. */
interface ColorService {
    suspend fun removeColorGroups(groupIds: List<String>)

    suspend fun restoreColorGroups(groupIds: List<String>)
}

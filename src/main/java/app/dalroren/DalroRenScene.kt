/*
 * Holds one scene of a component: its index, scene ID, kind and a list of segments. Equality and
 * hashing cover all five fields.
 */
package app.dalroren

class DalroRenScene(
    val componentID: String,
    val index: Int,
    val sceneID: String,
    val sceneType: SceneKind,
    val segments: ArrayList<Any>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DalroRenScene) return false
        // segments is compared by the list's own equals, so two different lists with equal
        // elements in the same order still count as equal.
        return componentID == other.componentID && index == other.index && sceneID == other.sceneID && sceneType == other.sceneType && segments == other.segments
    }

    override fun hashCode(): Int {
        var result = componentID.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + sceneID.hashCode()
        result = 31 * result + sceneType.hashCode()
        // The hash follows the segments' current contents, so they must not change while the scene
        // is a key in a hash-based collection.
        result = 31 * result + segments.hashCode()
        return result
    }

    override fun toString(): String {
        return "DalroRenScene(componentID=$componentID, index=$index, sceneID=$sceneID, sceneType=$sceneType, segments=$segments)"
    }
}

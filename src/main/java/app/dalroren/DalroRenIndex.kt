/*
 * A component ID and index pair with value equality, so equal pairs match as map keys or set
 * entries.
 */
package app.dalroren

class DalroRenIndex(
    val componentID: String,
    val index: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DalroRenIndex) return false
        return componentID == other.componentID && index == other.index
    }

    override fun hashCode(): Int {
        // For example, index 2 adds 2 to the componentID hash times 31.
        return componentID.hashCode() * 31 + index.hashCode()
    }

    override fun toString(): String {
        return "DalroRenIndex(componentID=$componentID, index=$index)"
    }
}

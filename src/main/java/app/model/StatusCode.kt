/*
 * Pairs a status name with optional detail; equality and hashing use both fields, while toString
 * shows only the name.
 */
package app.model

class StatusCode(val name: String, val detail: String?) {
    companion object {
        val unknown = StatusCode("UNKNOWN", null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusCode) return false
        if (name != other.name) return false
        if (detail != other.detail) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (detail?.hashCode() ?: 0)
        return result
    }

    /**
     * Codes with equal names but different details print alike.
     */
    override fun toString(): String {
        return name
    }
}

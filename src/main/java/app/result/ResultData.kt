package app.result

/** An analytics event: its name and the parameters put to it. */
class ResultData(val name: String) {
    val params: MutableMap<String, Any?> = linkedMapOf()

    fun put(key: String, value: Any?) {
        params[key] = value
    }

    override fun toString(): String = "ResultData(name=$name, params=$params)"
}

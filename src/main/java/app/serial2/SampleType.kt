package app.serial2

/** A value of some kind: [MultiHolder.indexOf] looks the value of its kind up in the index it hands on to. */
interface SampleType {
    val kind: Kind

    interface Kind {
        fun value(): Any?
    }
}

package samplestorage

/** The samples table of Samples.db. */
interface StorageDriver {
    suspend fun readAll(): List<SampleRow>

    /** The samples of one colour. */
    suspend fun getSamples(color: String): List<SampleRow>

    /** Rows with a sku already stored replace it. */
    suspend fun replaceAll(rows: List<SampleRow>)

    suspend fun deleteBySkus(skus: List<String>)
}

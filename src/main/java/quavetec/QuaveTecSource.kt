package quavetec

import com.evdarex.diy.service.aem.data.datasource.api.models.ColorCard

/** The colour-trend cards of the content service for the user's locale (QuaveTecLoader). */
interface QuaveTecSource {
    suspend fun loadColorCards(): List<ColorCard>
}

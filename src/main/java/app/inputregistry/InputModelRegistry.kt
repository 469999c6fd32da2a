package app.inputregistry

import app.forminput.InputModel
import app.forminput.LocaleInputModels

/** The shared field models that LocaleInputModels looks a field's tag up in. */
object InputModelRegistry {
    fun allModels(): List<InputModel> = with(LocaleInputModels) {
        listOf(
            firstNameConfig, lastNameConfig, emailConfig, mobileConfig, addressLine1Model, addressLine2Model,
            cityModel, stateModel, postalCodeModel, countryConfig, anniversaryConfig,
        )
    }
}

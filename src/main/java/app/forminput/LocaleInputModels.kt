/*
 * Defines fixed input configurations for name, contact and address fields, and resolves the model
 * to use for a given input tag and locale. Plain fields use CeInputModel, while address fields use
 * LocaleEnabledInputModel with per-locale maps for US, Canada and Canadian French. getInputModel
 * branches on the locale's country. For Canada it builds or copies models set to Locale.CANADA.
 * For every other country it returns the US-default postal code model or the registered model
 * unchanged. Tags that match nothing throw NoSuchElementException.
 */
package app.forminput

import androidx.compose.ui.text.input.KeyboardType
import app.forms.CustomVariant
import app.forms.DefaultVariant
import app.forms.LocaleSettings
import app.forms.OutlinedVariant
import app.forms.SearchComposables
import app.forms.StyleVariants
import app.forms.TextVariant
import app.inputregistry.InputModelRegistry
import app.invalidation.ValidatorLambda
import com.evdarex.diy.R
import java.util.Locale
import java.util.NoSuchElementException

object LocaleInputModels {

    @JvmField
    val firstNameConfig: CeInputModel = CeInputModel(
        labelRes = R.string.first_name_input_label,
        errorFooter = R.string.invalid_name_message,
        isRequired = true,
        inputValidation = ValidatorLambda.HAS_TEXT,
        inputTag = DefaultVariant.instance
    )

    val lastNameConfig: CeInputModel = CeInputModel(
        labelRes = R.string.last_name_input_label,
        errorFooter = R.string.invalid_name_message,
        isRequired = true,
        inputValidation = ValidatorLambda.VALID_LAST_NAME,
        inputTag = OutlinedVariant.instance
    )

    val emailConfig: CeInputModel = CeInputModel(
        labelRes = R.string.login_email_input_label,
        errorFooter = R.string.login_invalid_email_message,
        isRequired = true,
        inputValidation = ValidatorLambda.EMAIL_REGEX,
        inputTag = StyleVariants.email
    )

    /**
     * Uses a Number keyboard with a phone visual transformation, and the text is capped at 10
     * characters.
     */
    val mobileConfig: CeInputModel = CeInputModel(
        labelRes = R.string.mobile_input_label,
        errorFooter = R.string.invalid_mobile_message,
        keyboardType = KeyboardType.Number,
        isRequired = true,
        visualTransformation = PhoneVisualTransformation(1),
        maxLength = 10,
        inputValidation = ValidatorLambda.CHARS_GTE_10,
        inputTag = TextVariant.instance
    )

    /**
     * Location input configs. Locale.US is the default when no locale is given.
     */
    val addressLine1Model: LocaleEnabledInputModel = LocaleEnabledInputModel(
        inputTag = StyleVariants.addressLine1,
        labelByLocale = mapOf(
            Locale.US to R.string.address_line_1_input_label,
            Locale.CANADA to R.string.address_line_1_input_label_CA,
            Locale.CANADA_FRENCH to R.string.address_line_1_input_label_CA
        ),
        errorMessage = R.string.address_max_characters_exceeded_error_message,
        validator = ValidatorLambda.HAS_ALPHA_NUM_TWO_OR_MORE
    )


    /**
     * Not required, since isRequired keeps its default. It shares the error message of
     * addressLine1Model but uses a different validator.
     */
    val addressLine2Model: LocaleEnabledInputModel = LocaleEnabledInputModel(
        inputTag = StyleVariants.addressLine2,
        labelByLocale = mapOf(
            Locale.US to R.string.address_line_2_input_label,
            Locale.CANADA to R.string.address_line_2_input_label_CA,
            Locale.CANADA_FRENCH to R.string.address_line_2_input_label_CA
        ),
        errorMessage = R.string.address_max_characters_exceeded_error_message,
        validator = ValidatorLambda.HAS_ALPHA_ONE_OR_MORE
    )

    /**
     * Sets no validator or error message, so it uses the class defaults and its error footer
     * resolves to null.
     */
    val cityModel: LocaleEnabledInputModel = LocaleEnabledInputModel(
        inputTag = StyleVariants.city,
        labelByLocale = mapOf(
            Locale.US to R.string.city_input_label,
            Locale.CANADA to R.string.city_input_label_CA,
            Locale.CANADA_FRENCH to R.string.city_input_label_CA
        )
    )

    /**
     * The drop-down array is what changes between US and Canada. Both Canadian locales share the
     * province array and label.
     */
    val stateModel: LocaleEnabledInputModel = LocaleEnabledInputModel(
        inputTag = StyleVariants.state,
        locale = Locale.US,
        labelByLocale = mapOf(
            Locale.US to R.string.state_input_label,
            Locale.CANADA to R.string.state_input_label_CA,
            Locale.CANADA_FRENCH to R.string.state_input_label_CA
        ),
        dropDownByLocale = mapOf(
            Locale.US to R.array.us_states,
            Locale.CANADA to R.array.canada_provinces,
            Locale.CANADA_FRENCH to R.array.canada_provinces
        ),
        hint = R.string.empty_dropdown_hint,
        validator = ValidatorLambda.IS_DEFINED_ONE_OR_MORE_CHAR
    )

    /**
     * Base postal code model with US settings; getInputModel copies it for Canada with a
     * 6-character limit and Canadian validators. Its maps already hold Canadian entries, so once
     * locale is Locale.CANADA the getters give the Ascii keyboard,
     * PostalCodeVisualTransformation(0) and the Canadian error footer.
     */
    val postalCodeModel: LocaleEnabledInputModel = LocaleEnabledInputModel(
        inputTag = LocaleSettings(Locale.US),
        locale = Locale.US,
        labelByLocale = mapOf(
            Locale.US to R.string.postal_code_input_label,
            Locale.CANADA to R.string.zip_input_label_CA,
            Locale.CANADA_FRENCH to R.string.zip_input_label_CA
        ),
        keyboardTypeByLocale = mapOf(
            Locale.US to KeyboardType.Number,
            Locale.CANADA to KeyboardType.Ascii,
            Locale.CANADA_FRENCH to KeyboardType.Ascii
        ),
        visualTransformationByLocale = mapOf(
            Locale.US to PostalCodeVisualTransformation(1),
            Locale.CANADA to PostalCodeVisualTransformation(0),
            Locale.CANADA_FRENCH to PostalCodeVisualTransformation(0)
        ),
        errorFooterByLocale = mapOf(
            Locale.US to R.string.invalid_zip_error_message,
            Locale.CANADA to R.string.invalid_ca_postal_message,
            Locale.CANADA_FRENCH to R.string.invalid_ca_postal_message
        ),
        isRequired = true,
        maxLength = 9,
        validator = ValidatorLambda.VALID_POSTAL_CODE,
        incrementalInputValidation = ValidatorLambda.US_ZIP,

    )


    val countryConfig: CeInputModel  = CeInputModel(
        labelRes = R.string.country_input_label,
        dropDownResource = R.array.countries,
        isRequired = true,
        inputValidation = ValidatorLambda.VALID_COUNTRY,
        inputTag = StyleVariants.country
    )
    /**
     * Kept out of the registry lookup: getInputModel returns it directly for a CustomVariant
     * labelled "anniversary" in every locale, and any other CustomVariant label throws.
     */
    val anniversaryConfig: CeInputModel = CeInputModel(
        labelRes = R.string.home_anniversary_input_label,
        dropDownResource = R.array.months,
        isRequired = false,
        inputTag = CustomVariant("anniversary")
    )

    /**
     * This method retrieves an input model based on the input tag and locale. For the Canadian
     * locale, a matching LocaleEnabledInputModel is returned as a copy with Locale.CANADA.
     */
    fun getInputModel(
        inputTag: SearchComposables,
        locale: Locale
    ): InputModel {

        // by Locale first
        if (locale.country == Locale.CANADA.country) {
            // This when has no else, so tags other than LocaleSettings and CustomVariant fall
            // through to the registry lookup below. Locale.CANADA and Locale.CANADA_FRENCH both
            // reach this branch because they share the country code. Both get Locale.CANADA, and
            // since their map entries here are identical, the results match.
            when (inputTag) {
                // For Locale US and CA postCodeCode is different
                is LocaleSettings -> return postalCodeModel.copy(
                    inputTag = LocaleSettings(Locale.CANADA),
                    locale = Locale.CANADA,
                    maxLength = 6,
                    validator = ValidatorLambda.VALID_CA_POSTAL_CODE,
                    incrementalInputValidation = ValidatorLambda.CA_POSTAL
                )

                is CustomVariant -> return when(inputTag.label) {
                    "anniversary" -> anniversaryConfig
                    else -> throw NoSuchElementException()
                }
            }
            // Registered model for the tag; locale-enabled ones switch to Locale.CANADA
            val result = InputModelRegistry.allModels().find {
                // Takes the first registered model whose tag equals the requested one, so the
                // order of allModels decides between duplicates.
                it.inputTag == inputTag
            }

            // Models that are not LocaleEnabledInputModel come back as registered. For example, if
            // stateModel is the match, its copy reports the CA label and R.array.canada_provinces
            // as the drop-down.
            return (result as? LocaleEnabledInputModel)?.copy(locale = Locale.CANADA) ?: result ?: throw NoSuchElementException()

        } else {
            // for all other locales
            return  when(inputTag) {
                is LocaleSettings -> postalCodeModel.copy(inputTag = inputTag)
                is CustomVariant -> when(inputTag.label) {
                    "anniversary" -> anniversaryConfig
                    else -> throw NoSuchElementException()
                }
                else -> InputModelRegistry.allModels().find {
                    // Outside Canada, models are returned as registered, so locale-enabled ones
                    // keep their own locale, which is Locale.US for every model defined here. A
                    // Locale.UK request therefore gets US labels, and a LocaleSettings tag gets
                    // the US postal code settings with only its tag replaced.
                    it.inputTag == inputTag
                } ?: throw NoSuchElementException()
            }
        }
    }
}

package app.forms

/**
 * The tag that names which form field an input model serves (first name, email, address line 1,
 * postal code, ...). Each field's tag is one shared instance, except the postal code's, which
 * carries its locale, and a custom field's, which carries its label.
 */
abstract class SearchComposables

/*
 * Holds a shopper's name and email, with validity fixed at construction; label, key and tag return
 * first name, last name and email, which setContact reads back.
 */
package app.account2

import app.experience.ItemInfo
import app.forms2.isEmail
import app.forms2.isNameValid

data class ContactDetails(val firstName: String, val lastName: String, val email: String) :
    ItemInfo {
    
    val valid: Boolean = firstName.isNameValid() && lastName.isNameValid() && email.isEmail()
    
    override val label: String
        get() = firstName
    override val tag: String
        get() = email
    override val key: String
        get() = lastName
}

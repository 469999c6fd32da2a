/*
 * Adds nothing to TextHolder; the separate type alone sets these strings apart from PasswordText
 * and EmptyText.
 */
package login;

public final class EmailText extends TextHolder {
   public EmailText(String value) {
      super(value);
   }
}

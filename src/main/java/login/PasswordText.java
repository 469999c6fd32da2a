/*
 * Adds nothing to TextHolder; the separate type keeps password strings apart from EmailText and
 * EmptyText.
 */
package login;

public final class PasswordText extends TextHolder {
   public PasswordText(String value) {
      super(value);
   }
}

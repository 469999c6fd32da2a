/*
 * Provides one shared EMPTY instance that holds an empty string and is built once when the class
 * initializes. The public constructor still allows other instances.
 */
package login;

public final class EmptyText extends TextHolder {
   public static final EmptyText EMPTY;

   static {
      String emptyValue = "";
      EMPTY = new EmptyText(emptyValue);
   }

   public EmptyText(String value) {
      super(value);
   }
}

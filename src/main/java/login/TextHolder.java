/*
 * Base class that holds one final string value, set once in the constructor for every subclass.
 */
package login;

public abstract class TextHolder {
   public final String value;

   public TextHolder(String value) {
      super();
      this.value = value;
   }
}

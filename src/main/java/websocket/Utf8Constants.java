/*
 * Holds one UTF-8 Charset, looked up once when the class is initialised and shared by all users.
 */
package websocket;

import java.nio.charset.Charset;

public abstract class Utf8Constants {
   public static final Charset UTF8 = Charset.forName("UTF-8");
}

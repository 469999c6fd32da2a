// Bridge for a renamed library name: the string concatenation compiled code calls (the parts joined in order).
package common;

public final class DefinitionHelper {
    private DefinitionHelper() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) builder.append(part);
        return builder.toString();
    }
}

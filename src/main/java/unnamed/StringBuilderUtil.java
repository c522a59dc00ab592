/*
 * Static string helpers. builder and builderOf are identical, and appendAndBuild changes the
 * builder it is given as well as returning the text.
 */
package unnamed;

/**
 * String joins written through StringBuilder.
 */
public final class StringBuilderUtil {

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        // Changes the builder that is passed in, so reusing one keeps growing it. Starting from
        // builder("a"), two calls with "b" and "c" return "abc" and then "abcbc".
        return builder.append(first).append(second).toString();
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // A null part is appended as "null". With no parts the result is an empty string.
            builder.append(part);
        }
        return builder.toString();
    }

    public static String prefixed(String prefix, String text) {
        return prefix + text;
    }
}

/*
 * Builds a key by joining prefix and suffix directly, with no separator between them.
 */
package util;

public final class Keys {
    public static String keyFor(String prefix, String suffix) {
        return prefix + suffix;
    }
}

package util;

public final class UniqueNames {
    /**
     * "NativeManager" with index 2 gives "NativeManager2".
     */
    public static String withIndex(String name, int index) {
        return name + index;
    }
}

/*
 * One global mutable field, empty at process start, shared without any locking.
 */
package search;

/**
 * The song list's search text, shared by its screens.
 */
public class AppSearchState {
    public static String searchQuery = "";
}

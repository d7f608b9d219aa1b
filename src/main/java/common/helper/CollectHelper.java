/*
 * Holds no state; its only member is the no-argument constructor.
 */
package common.helper;

/**
 * Helper for the favourites page, created once per view.
 */
public class CollectHelper {

    public CollectHelper() {
    }
}

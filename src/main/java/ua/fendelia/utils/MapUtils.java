/*
 * Computes straight-line distance between two points, e.g. (0,0)–(3,4) gives 5.
 */
package ua.fendelia.utils;

public class MapUtils {
    public static double getDistance(double bx , double by, double ex, double ey) {
        return Math.sqrt(Math.pow((bx-ex), 2) + Math.pow((by-ey), 2));
    }
}

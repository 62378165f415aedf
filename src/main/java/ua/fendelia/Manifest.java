/*
 * Exposes the package's C2D_MESSAGE permission name as a string constant.
 */
package ua.fendelia;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "ua.fendelia.permission.C2D_MESSAGE";
    }
}

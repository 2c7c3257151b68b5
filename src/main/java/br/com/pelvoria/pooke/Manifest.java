/*
 * Holds this package's cloud-to-device message permission name as a constant.
 */
package br.com.pelvoria.pooke;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "br.com.pelvoria.pooke.permission.C2D_MESSAGE";
    }
}

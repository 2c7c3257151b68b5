/*
 * Keeps one static flag, whether the app is customized, written through its setter.
 */
package br.com.appaguafacilcore.utils;

public class ParametrosLayout {

    private static boolean appCustomizado;

    public static void setAppCustomizado(boolean appCustomizado) {
        ParametrosLayout.appCustomizado = appCustomizado;
    }
}

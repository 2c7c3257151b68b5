/*
 * Holds the base URL of the web service in a public static field.
 */
package br.com.appaguafacilcore.utils;

public class Sistema {

    public static String urlBaseWs;

    public static void setUrlBaseWs(String urlBaseWs) {
        Sistema.urlBaseWs = urlBaseWs;
    }
}

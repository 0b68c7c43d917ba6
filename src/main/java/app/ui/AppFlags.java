/*
 * Process-wide mutable static flags and a counter, starting as false, false and zero.
 */
package app.ui;

public final class AppFlags {

    public static boolean adsEnabled = false;

    public static boolean sessionFlag = false;

    public static int launchCount = 0;
}

// Stand-in for GeckoLib.
package software.bernie.geckolib;

public class GeckoLib {
    public static boolean initialized;

    /**
     * Only sets a flag.
     */
    public static void initialize() { initialized = true; }
}

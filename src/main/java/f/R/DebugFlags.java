package f.R;

/**
 * Holds the obfuscator's static flags. Both stay false at run time; the code branches on them only
 * to hide its control flow.
 */
public abstract class DebugFlags {
    public static boolean enabled;
    public static boolean debug;
}

package f.R;

/**
 * The node realizer base. It also holds the obfuscator's opaque flags {@code enabled} and
 * {@code debug}, plain static fields that stay false at run time.
 */
public abstract class DebugFlags {
    public static boolean enabled;
    public static boolean debug;
}

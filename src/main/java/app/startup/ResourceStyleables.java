/*
 * Three public constant int arrays grouped for lookup; the class has no methods.
 */
package app.startup;

public abstract class ResourceStyleables {
    public static final int[] androidAttrs = {16842901, 16842904, 16843033, 16843087};
    public static final int[] customAttrsA = {2130969627, 2130969628, 2130969629, 2130969630, 2130969631};
    public static final int[] customAttrsB = {2130968717, 2130968718, 2130968719, 2130968720, 2130968721};
}

/*
 * Stand-in for jhplot's P1D, which no registry serves: the modules import it and use it nowhere.
 */
package jhplot;

/**
 * Empty, unlike jhplot's P1D, which holds (x, y) points.
 */
public class P1D {
}

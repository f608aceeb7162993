/*
 * Holds two shared, writable static result buffers of four and two doubles.
 */
package com.garlevel.worldofcricket.fielders;

public abstract class Solvers {
    public static final double[] results4 = new double[4];
    public static final double[] results2 = new double[2];
}

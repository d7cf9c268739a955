/*
 * Data binding field ids; _all (0) stands for every property.
 */
package ir.ixviren.android;

public class BR {
    public static final int _all = 0;
}

/*
 * Stand-in for ir.myket.billingclient.util.Inventory of the Myket in-app billing client, which no
 * package registry serves. Written from the app's calls; it is not the library's code. The app only
 * names the type, so it holds nothing.
 */
package ir.myket.billingclient.util;

public class Inventory {
}

/*
 * Stand-in for ir.myket.billingclient.util.IabResult of the Myket in-app billing client, which no
 * package registry serves. Written from the app's calls; it is not the library's code.
 */
package ir.myket.billingclient.util;

/**
 * The outcome of a billing operation: response 0 is success, anything else a failure.
 */
public class IabResult {

    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}

// Stand-in for the host SDK.
package com.traction.sdk.edit;

public class SubmitException extends Exception {
    public SubmitException(String message) { super(message); }
}

// Stand-in for the host SDK.
package com.traction.sdk;

public class JournalException extends Exception {
    public JournalException(String message) { super(message); }
}

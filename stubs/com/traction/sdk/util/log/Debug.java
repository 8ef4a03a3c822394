// Stand-in for the host SDK: logs to standard error.
package com.traction.sdk.util.log;

import java.io.PrintStream;

public class Debug {
    public static final String forms = "forms";
    public static final PrintStream log = System.err;
    public static void logWarning(String category, Throwable t, String message) { log.println(category + ": " + message + ": " + t); }
    public static void logError(Throwable t, String message) { log.println(message + ": " + t); }
}

// Stand-in for the host SDK: a failed sign-in (never thrown here).
package com.traction.sdk;

public class AuthenticationException extends Exception { }

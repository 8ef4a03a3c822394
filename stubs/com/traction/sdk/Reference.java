// Stand-in for the host SDK: a relationship; it is its own type.
package com.traction.sdk;

public class Reference {
    private final String verb;
    private final TractionId target;
    public Reference(String verb, TractionId target) { this.verb = verb; this.target = target; }
    public Reference getType() { return this; }
    public String getVerb() { return verb; }
    public TractionId getTractionId() { return target; }
    public String toString() { return verb + " " + target; }
}

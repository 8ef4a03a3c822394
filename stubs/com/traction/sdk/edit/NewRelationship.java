// Stand-in for the host SDK.
package com.traction.sdk.edit;

import com.traction.sdk.*;

public class NewRelationship extends Reference {
    public NewRelationship(String verb, TractionId target) { super(verb, target); }
}

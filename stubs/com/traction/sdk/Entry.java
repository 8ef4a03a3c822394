// Stand-in for the host SDK.
package com.traction.sdk;

import com.traction.sdk.props.GetPutProperty;
import java.util.*;

public class Entry {
    protected final String type;
    protected final GetPutProperty properties = new GetPutProperty();
    protected List<Reference> references = new ArrayList<>();
    protected List<TractionId> labels = new ArrayList<>();
    protected Project project;
    protected TractionId id;

    public Entry(String type) { this.type = type; }
    public TractionId getTractionId() { return id; }
    public ReferenceSet getReferences() { return new ReferenceSet(references); }
    public String toString() { return id + " " + type + " " + properties + " labels " + labels + " relationships " + references; }
}

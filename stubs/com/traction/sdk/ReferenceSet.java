// Stand-in for the host SDK: an entry's relationships, all outgoing.
package com.traction.sdk;

import com.traction.sdk.iter.ReferenceIterator;
import java.util.List;

public class ReferenceSet {
    private final List<Reference> references;
    ReferenceSet(List<Reference> references) { this.references = references; }
    public ReferenceIterator getReferences(String verb, int direction) {
        return new ReferenceIterator(references.stream().filter(r -> r.getVerb().equals(verb)).toList());
    }
}

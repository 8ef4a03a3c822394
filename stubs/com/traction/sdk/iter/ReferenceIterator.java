// Stand-in for the host SDK.
package com.traction.sdk.iter;

import java.util.List;

public class ReferenceIterator extends EntryIterator {
    public ReferenceIterator(List<?> items) { super(items); }
}

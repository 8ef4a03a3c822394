// Stand-in for the host SDK.
package com.traction.sdk.iter;

import java.util.*;

public class EntryIterator {
    private final Iterator<?> items;
    public EntryIterator(List<?> items) { this.items = items.iterator(); }
    public boolean hasNext() { return items.hasNext(); }
    public Object next() { return items.next(); }
}

// Stand-in for the host SDK: which entries to give; by default, all.
package com.traction.sdk;

import java.util.List;

public class JournalRequest implements CJournalRequest {
    List<String> types;
    SearchExpression search;
    boolean searchActive;

    public JournalRequest copy() {
        JournalRequest copy = new JournalRequest();
        copy.types = types;
        copy.search = search;
        copy.searchActive = searchActive;
        return copy;
    }

    public void setProjects(List<Project> projects) { } // every project is read
    public void setRequestedEntryTypes(List<String> types) { this.types = types; }
    public void setSearch(SearchExpression search) { this.search = search; }
    public void setSearchActive(boolean active) { searchActive = active; }
}

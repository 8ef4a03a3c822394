// Stand-in for the host SDK: an id, "project:number"; also the label of the entries linked to it.
package com.traction.sdk;

public class TractionId {
    private final String name;
    private final Context journal;
    public TractionId(String name, Context journal) { this.name = name; this.journal = journal; }
    public String getName() { return name; }
    public Project getProject() { return new Project(name.substring(0, name.indexOf(':'))); }
    public TractionId getLabelName() { return this; }
    public boolean isNew() { return journal.entries.stream().noneMatch(e -> e.labels.contains(this)); }
    public String getRapidSelectorFormat(String style) { return "label:" + name; }
    public boolean equals(Object o) { return o instanceof TractionId && ((TractionId) o).name.equals(name); }
    public int hashCode() { return name.hashCode(); }
    public String toString() { return name; }
}

// Stand-in for the host SDK: submit() saves it.
package com.traction.sdk.edit;

import com.traction.sdk.*;
import com.traction.sdk.props.GetPutProperty;
import java.util.*;

public class NewEntry extends Entry {
    private final Context journal;
    public NewEntry(Context journal, String type) { super(type); this.journal = journal; }
    public GetPutProperty getProperties() { return properties; }
    public void setProject(Project project) { this.project = project; }
    public void setRelationships(List<? extends Reference> relationships) { references = new ArrayList<>(relationships); }
    public void setEntryLabels(List<TractionId> labels) { this.labels = new ArrayList<>(labels); }
    public void submit() throws SubmitException {
        if (project == null) throw new SubmitException("No project");
        journal.save(this);
    }
    public TractionId getNewRecordId() { return id; }
}

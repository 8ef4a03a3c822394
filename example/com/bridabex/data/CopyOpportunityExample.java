/*
 * Builds a small in-memory journal of people and sales entries, then drives the Copy Opportunity
 * data source the way a host form would: create the source from a config naming the opportunity,
 * ask it for the form's values with the target project as a default, set the new name, and submit
 * through setValues. copy() needs these calls in this order, because the store filled by getValues
 * is the one setValues reads back. main prints the errors, the source's saved properties and every
 * journal entry, one per line.
 */
package com.bridabex.data;

import com.traction.sdk.Context;
import com.traction.sdk.Project;
import com.traction.sdk.TractionId;
import com.traction.sdk.data.DataSource;
import com.traction.sdk.data.FormDefinition;
import com.traction.sdk.edit.NewEntry;
import com.traction.sdk.props.GetPutProperty;

import java.util.List;
import java.util.Map;

/**
 * Does the host's part: opens the Copy Opportunity form on an opportunity and submits it.
 * Arguments: the opportunity's id, the copy's name, the copy's project.
 */
public class CopyOpportunityExample {

    public static void main(String[] args) throws Exception {
        Context context = journal();
        GetPutProperty errors = new GetPutProperty();
        // args must hold at least three values, in the order id, name and project; with fewer,
        // ArrayIndexOutOfBoundsException is thrown after the journal is built and before any copy.
        DataSource source = copy(context, args[0], args[1], args[2], errors);
        // Both property maps print in key order, such as {fqid=north:9}. The context prints each
        // entry on its own line.
        System.out.println("errors: " + errors + "\nsaved properties: " + source.getProperties() + "\n" + context);
    }

    static DataSource copy(Context context, String id, String name, String project, GetPutProperty errors) throws Exception {
        GetPutProperty formSourceConfig = new GetPutProperty();
        // The tests expect the saved properties to come back under this same key, now holding the
        // copy's id.
        formSourceConfig.putProperty("fqid", id);
        DataSource source = new CopyOpportunitySourceFactory().createSource(context, formSourceConfig, new FormDefinition());
        GetPutProperty values = new GetPutProperty();
        // The project default has to reach the values store. setValues reads the copy's project
        // from it, and with no project the new entry's submit fails.
        source.getValues(Map.of("project", project), values);
        // The tests expect this to become the copy's desc: the name "Copy" gives {desc=Copy}.
        values.putProperty("property_desc", name);
        // Failures are recorded in errors instead of being thrown. For an unknown id, the tests
        // expect one "error" key and no new entries.
        source.setValues(values, errors);
        // The caller reads getProperties from the returned source. It holds the new id after a
        // successful submit and stays empty when the submit fails.
        return source;
    }

    /** people:1 and 2; the opportunity sales:3, related to them; sales:4 to 7, labelled with it; sales:8. */
    static Context journal() throws Exception {
        // Context.save numbers each entry by its position, so the i-th type gets number i+1. The
        // first two go to people (people:1, people:2) and the rest to sales (sales:3 to sales:8).
        Context journal = new Context();
        List<String> types = List.of("person", "person", "opportunity", "indication", "stage", "activity", "note", "opportunity");
        for (int i = 0; i < types.size(); i++) {
            NewEntry entry = new NewEntry(journal, types.get(i));
            entry.setProject(new Project(i < 2 ? "people" : "sales"));
            entry.getProperties().putProperty("desc", types.get(i));
            // Only the opportunity at i=2, which becomes sales:3, gets relationships. ownedby and
            // advisedonby both point to people:1, and the tests expect the copy to keep only
            // advisedonby and participatedinby.
            if (i == 2) {
                // The verb keeps what follows its colon, so "+:advisedonby" is stored as
                // advisedonby.
                entry.setRelationships(List.of(journal.createNewRelationship("+:advisedonby", "people:1"),
                        journal.createNewRelationship("+:participatedinby", "people:2"),
                        journal.createNewRelationship("+:ownedby", "people:1")));
            } else if (i > 2 && i < 7) {
                // Entries i=3 to 6 (sales:4 to sales:7) are labelled with the opportunity. The
                // tests expect the indication, stage and activity to be copied, but not the note.
                entry.setEntryLabels(List.of(new TractionId("sales:3", journal)));
            }
            // Each submit saves the entry at once, so the ids depend on this loop order.
            entry.submit();
        }
        return journal;
    }
}

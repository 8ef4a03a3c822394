/*
 * Checks the Copy Opportunity source against the example's fixed eight-entry journal. Each copy
 * test builds a fresh journal, copies into project north as "Copy", and then compares the journal
 * lines, the saved properties and the errors. Because ids follow position, the copy becomes
 * north:9 and whatever is copied after it gets north:10 onward. The originals are expected to stay
 * unchanged, and a failed copy must add no entry.
 */
package com.bridabex.data;

import static org.junit.Assert.assertEquals;

import com.traction.sdk.Context;
import com.traction.sdk.props.GetPutProperty;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class CopyOpportunitySourceTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so every test starts with empty
     * errors.
     */
    private final GetPutProperty errors = new GetPutProperty();
    /**
     * Set by copy() and read by the assertions after it. Empty when the submit saves nothing.
     */
    private Map<String, String> saved;

    /** Copies the opportunity into "north" as "Copy" as the example does; gives the journal's entries. */
    private List<String> copy(String id) throws Exception {
        // A fresh journal on each call keeps the numbering from 1, so the expected ids hold in
        // every test.
        Context context = CopyOpportunityExample.journal();
        saved = CopyOpportunityExample.copy(context, id, "Copy", "north", errors).getProperties();
        // Index k holds entry number k+1: get(8) is the ninth entry, and a size of 8 means nothing
        // was added.
        return List.of(context.toString().split("\n"));
    }

    @Test
    public void openingTheFormFillsTheDefaultsOnly() throws Exception {
        GetPutProperty store = new GetPutProperty();
        // No fqid in the config and a null definition: opening the form must only echo the given
        // defaults, reading no entry.
        new CopyOpportunitySourceFactory().createSource(new Context(), new GetPutProperty(), null).getValues(Map.of("project", "north"), store);
        assertEquals(Map.of("project", "north"), store);
    }

    @Test
    public void submitSavesTheCopyWithItsTwoRelationships() throws Exception {
        // Index 8 is the ninth entry, the copy. Of the three relationships, ownedby is not carried
        // over.
        assertEquals("north:9 opportunity {desc=Copy} labels [] relationships [advisedonby people:1, participatedinby people:2]",
                copy("sales:3").get(8));
        assertEquals(Map.of("fqid", "north:9"), saved);
        assertEquals(Map.of(), errors);
    }

    @Test
    public void submitCopiesTheLabelledIndicationStageAndActivity() throws Exception {
        List<String> entries = copy("sales:3");
        // Everything after the copy: exactly three entries, each relabelled to north:9. The
        // labelled note, sales:7, is not among them.
        assertEquals(List.of("north:10 indication {desc=indication} labels [north:9] relationships []",
                "north:11 stage {desc=stage} labels [north:9] relationships []",
                "north:12 activity {desc=activity} labels [north:9] relationships []"), entries.subList(9, entries.size()));
        // The source entry keeps its label to sales:3.
        assertEquals("sales:4 indication {desc=indication} labels [sales:3] relationships []", entries.get(3));
    }

    @Test
    public void anUnknownOpportunityIsAnErrorAndSavesNothing() throws Exception {
        assertEquals(8, copy("sales:99").size());
        assertEquals(Map.of(), saved);
        // Only "error" is expected, with no warning key alongside it.
        assertEquals(Set.of("error"), errors.keySet());
    }

    @Test
    public void anOpportunityThatNothingIsLabelledWithIsCopiedAlone() throws Exception {
        List<String> entries = copy("sales:8");
        // sales:8 has no relationships and nothing is labelled with it, so the copy is the only
        // new entry.
        assertEquals(List.of("north:9 opportunity {desc=Copy} labels [] relationships []"), entries.subList(8, entries.size()));
        assertEquals(Map.of(), errors);
    }
}

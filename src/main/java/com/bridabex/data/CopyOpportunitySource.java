/*
 * Copies an Opportunity entry from a template. setValues builds and submits a new entry carrying
 * the form's description and the template's advised-on-by and participated-in-by relationships.
 * Once a new record id exists, it copies the indication, stage and activity entries found by
 * searching on the template's label, and attaches each copy to the new opportunity. Relationship
 * and per-entry copy failures are only logged, while a failed search becomes a form warning and
 * the new opportunity stays submitted.
 */
package com.bridabex.data;

import com.traction.sdk.AuthenticationException;
import com.traction.sdk.CJournalRequest;
import com.traction.sdk.Configuration;
import com.traction.sdk.Context;
import com.traction.sdk.Entry;
import com.traction.sdk.InvalidSearchException;
import com.traction.sdk.JournalException;
import com.traction.sdk.JournalRequest;
import com.traction.sdk.Project;
import com.traction.sdk.Reference;
import com.traction.sdk.ReferenceSet;
import com.traction.sdk.SearchExpression;
import com.traction.sdk.TractionId;
import com.traction.sdk.data.FormDefinition;
import com.traction.sdk.edit.NewEntry;
import com.traction.sdk.edit.NewRelationship;
import com.traction.sdk.edit.RequestedTemplate;
import com.traction.sdk.edit.SubmitException;
import com.traction.sdk.iter.EntryIterator;
import com.traction.sdk.iter.ReferenceIterator;
import com.traction.sdk.props.GetProperty;
import com.traction.sdk.props.GetPutProperty;
import com.traction.sdk.util.log.Debug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import tsi.sdk.data.ClassicEntrySource;
import tsi.sdk.data.entry.EntryFormUtil;

/**
 * Custom EntrySource for Copy Opportunity template.
 * <p>
 * Implements the behavior for a "Copy Opportunity" template.
 * <p>
 * Upon copying, the following steps are taken:
 * <ul>
 * <li>copies the relationship advised_on_by
 * <li>copies the relationship participated_in_by
 * <li>copies the linked Indications
 * <li>copies the linked Stages
 * <li>copies the linked Activities
 * </ul>
 */
public class CopyOpportunitySource extends ClassicEntrySource {

    public CopyOpportunitySource(Context context,
                                 Configuration sourceFactoryConfig,
                                 GetProperty formSourceConfig,
                                 String fqidKey,
                                 FormDefinition definition) {
        super(context, sourceFactoryConfig, formSourceConfig, fqidKey, definition);
    }

    /**
     * Reading values only applies the supplied defaults to the store; nothing is loaded from the
     * template here.
     */
    public void getValues(Map<String, String> defaultValues, GetPutProperty store) {
        applyDefaults(defaultValues, store);
    }

    public void setValues(GetProperty values, GetPutProperty errors) {
        Project project = getProject(values);

        NewEntry entry = null;
        try {
            entry = getEntry(this.context, values, false);
            entry.setProject(project);

            // fill name
            entry.getProperties().putProperty("desc", values.getProperty("property_desc"));

            // copy relationships
            TractionId oldId = getTemplateId();
            // Relationships are set before submit so they go out with the new entry; if the
            // template lookup fails, the entry is submitted without copied relationships.
            copyRelationships(oldId, entry);

            entry.submit();
        } catch (Exception e) {
            // When the shared handler reports the exception as handled, setValues stops here and
            // connected entries are never copied.
            if (EntryFormUtil.defaultSetValuesException(this, entry, e, errors))
                return;
        }

        // Post processing/updates
        TractionId copyId = entry.getNewRecordId();
        // Connected entries need the new record's id to label their copies, so they are copied
        // only after a submit that yields one.
        if (copyId != null) {
            try {
                copyConnectedEntries(getTemplateId(), copyId, project);
            } catch (Exception e) {
                // Failures here, such as the RuntimeException from getSearchExpression, become a
                // warning rather than an error because the opportunity itself is already
                // submitted.
                saveWarning(e, errors);
                Debug.logWarning(Debug.forms, e,
                        "Failure copying connected entries");
            }

            storeEntryDataInProperties(this.context, copyId, false);
        }
    }

    private final void copyRelationships(TractionId existingOpportunityId, NewEntry entry) {
        try {
            Entry existingOpportunity = this.context.getJournal().getEntry(existingOpportunityId, context.getDefaultJournalRequest());
            ReferenceSet references = existingOpportunity.getReferences();

            ArrayList<NewRelationship> copiedRelationships = new ArrayList<>();
            // Both reference lists are appended to one list in this order, and setRelationships is
            // reached only if the journal lookup succeeded.
            copyRelationships(references.getReferences("advisedonby", 2), copiedRelationships);
            copyRelationships(references.getReferences("participatedinby", 2), copiedRelationships);
            entry.setRelationships(copiedRelationships);
        } catch (JournalException e) {
            e.printStackTrace(Debug.log);
        } catch (AuthenticationException e) {
            e.printStackTrace(Debug.log);
        }
    }

    private final void copyRelationships(ReferenceIterator refs, Collection<NewRelationship> copiedRelationships) {
        while (refs.hasNext()) {
            Reference ref = (Reference) refs.next();
            // Each reference becomes an added relationship with the same verb pointing at the
            // referenced entry's name, so the copy links to the same targets rather than
            // duplicating them.
            copiedRelationships.add(context.getSdkFactory().createNewRelationship("+:" + ref.getType().getVerb(), ref.getTractionId().getName()));
        }
    }

    private final void copyConnectedEntries(TractionId existingOpportunityId, TractionId newOpportunityId, Project destinationProject) {
        // When the template id's label name reports isNew, no search is run and nothing is copied.
        if (existingOpportunityId.getLabelName().isNew()) {
            return;
        }

        copyIndications(existingOpportunityId, newOpportunityId);
        copyStages(existingOpportunityId, newOpportunityId);
        copyActivities(existingOpportunityId, newOpportunityId);
    }

    private final void copyIndications(TractionId existingOpportunityId, TractionId newOpportunityId) {
        copyEntries(existingOpportunityId, getEntries("indication", existingOpportunityId), newOpportunityId);
    }

    private final void copyStages(TractionId existingOpportunityId, TractionId newOpportunityId) {
        copyEntries(existingOpportunityId, getEntries("stage", existingOpportunityId), newOpportunityId);
    }

    private final void copyActivities(TractionId existingOpportunityId, TractionId newOpportunityId) {
        copyEntries(existingOpportunityId, getEntries("activity", existingOpportunityId), newOpportunityId);
    }

    private final EntryIterator getEntries(String indexEntryType, TractionId existingOpportunityId) {
        return this.context.getJournal().getEntries(getJournalRequest(indexEntryType, existingOpportunityId));
    }

    private final CJournalRequest getJournalRequest(String indexEntryType, TractionId existingOpportunityId) {
        // Working on a copy keeps the context's shared default request unchanged across the three
        // searches.
        JournalRequest jreq = this.context.getDefaultJournalRequest().copy();
        jreq.setProjects(null);
        // Each search is limited to one entry type, so indications, stages and activities are
        // found in separate passes, in that order.
        jreq.setRequestedEntryTypes(Collections.singletonList(indexEntryType));
        jreq.setSearch(getSearchExpression(existingOpportunityId));
        jreq.setSearchActive(true);
        return jreq;
    }

    private final SearchExpression getSearchExpression(TractionId existingOpportunityId) {
        try {
            // The search expression is the template's label in rapid selector form, wrapped in
            // parentheses.
            return this.context.getSdkFactory().createInfixExpression(
                    "(" + existingOpportunityId.getLabelName().getRapidSelectorFormat(null) + ")",
                    2, (Project) null, this.context);
        } catch (InvalidSearchException e) {
            Debug.logError(e, "Opportunity search expression failed");
            // Rethrown unchecked so it escapes to setValues, which records it as a warning; a
            // failure during the indication search also means stages and activities are never
            // searched.
            throw new RuntimeException(e);
        }
    }

    private final void copyEntries(TractionId existingOpportunityId, EntryIterator entries, TractionId newOpportunityId) {
        while (entries.hasNext()) {
            // One failing entry does not stop the loop because copyEntry logs its own failures.
            copyEntry((Entry) entries.next(), newOpportunityId);
        }
    }

    private final void copyEntry(Entry source, TractionId newOpportunityId) {
        try {
            RequestedTemplate template = RequestedTemplate.getInstance(source.getTractionId(), false, this.context.getPersonal().getPreferences().getDefaultContentFormat());
            NewEntry entry = this.context.getSdkFactory().createNewEntryFromEntry(newOpportunityId.getProject(), this.context, template);
            // The copy is created in the new opportunity's project, and its labels are set to only
            // the new opportunity's id.
            entry.setEntryLabels(Collections.singletonList(newOpportunityId));
            entry.submit();
        } catch (JournalException | AuthenticationException | SubmitException e) {
            Debug.logError(e, "Failed to copy " + source);
        }
    }
}

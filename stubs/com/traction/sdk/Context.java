// Stand-in for the host SDK: the session; also its in-memory journal, SDK factory and settings.
package com.traction.sdk;

import com.traction.sdk.edit.*;
import com.traction.sdk.iter.EntryIterator;
import java.util.*;

public class Context {
    final List<Entry> entries = new ArrayList<>();

    public Context getJournal() { return this; }
    public Context getSdkFactory() { return this; }
    public Context getPersonal() { return this; }
    public Context getPreferences() { return this; }
    public String getDefaultContentFormat() { return "html"; }
    public JournalRequest getDefaultJournalRequest() { return new JournalRequest(); }

    public Entry getEntry(TractionId id, CJournalRequest request) throws JournalException, AuthenticationException {
        for (Entry entry : entries) if (entry.id.equals(id)) return entry;
        throw new JournalException("No entry " + id);
    }

    /** A snapshot: entries may be saved while it is walked. */
    public EntryIterator getEntries(CJournalRequest request) {
        JournalRequest r = (JournalRequest) request;
        return new EntryIterator(entries.stream().filter(e -> (r.types == null || r.types.contains(e.type))
                && (!r.searchActive || e.labels.contains(r.search.label))).toList());
    }

    public void save(Entry entry) {
        entry.id = new TractionId(entry.project.name + ":" + (entries.size() + 1), this);
        entries.add(entry);
    }

    public NewRelationship createNewRelationship(String verb, String target) {
        return new NewRelationship(verb.substring(verb.indexOf(':') + 1), new TractionId(target, this));
    }

    public SearchExpression createInfixExpression(String text, int syntax, Project project, Context context) throws InvalidSearchException {
        if (!text.startsWith("(label:")) throw new InvalidSearchException();
        return new SearchExpression(new TractionId(text.substring(7, text.length() - 1), this));
    }

    public NewEntry createNewEntryFromEntry(Project project, Context context, RequestedTemplate template) throws JournalException, AuthenticationException {
        Entry source = getEntry(template.getTractionId(), null);
        NewEntry entry = new NewEntry(this, source.type);
        entry.setProject(project);
        entry.getProperties().putAll(source.properties);
        return entry;
    }

    public String toString() { return String.join("\n", entries.stream().map(Entry::toString).toList()); }
}

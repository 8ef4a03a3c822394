// Stand-in for the host SDK: a data source writing one entry made from a template.
package tsi.sdk.data;

import com.traction.sdk.*;
import com.traction.sdk.data.*;
import com.traction.sdk.edit.*;
import com.traction.sdk.props.*;
import java.util.Map;

public abstract class ClassicEntrySource implements DataSource {
    protected final Context context;
    private final GetProperty config;
    private final String idKey;
    private final GetPutProperty properties = new GetPutProperty();

    public ClassicEntrySource(Context context, Configuration factoryConfig, GetProperty config, String idKey, FormDefinition definition) {
        this.context = context;
        this.config = config;
        this.idKey = idKey;
    }

    public GetPutProperty getProperties() { return properties; }
    protected void applyDefaults(Map<String, String> defaults, GetPutProperty store) { store.putAll(defaults); }
    protected TractionId getTemplateId() { return new TractionId(config.getProperty(idKey), context.getJournal()); }
    protected void saveWarning(Exception e, GetPutProperty errors) { errors.putProperty("warning", e.toString()); }
    protected void storeEntryDataInProperties(Context context, TractionId id, boolean edit) { properties.putProperty(idKey, id.getName()); }

    protected Project getProject(GetProperty values) {
        String name = values.getProperty("project");
        return name == null ? null : new Project(name);
    }

    protected NewEntry getEntry(Context context, GetProperty values, boolean edit) throws JournalException, AuthenticationException {
        return context.getSdkFactory().createNewEntryFromEntry(getProject(values), context, RequestedTemplate.getInstance(getTemplateId(), edit, null));
    }
}

// Stand-in for the host SDK: the host's handling of a failed submit.
package tsi.sdk.data.entry;

import com.traction.sdk.data.DataSource;
import com.traction.sdk.edit.NewEntry;
import com.traction.sdk.props.GetPutProperty;

public class EntryFormUtil {
    /** Records the error; true (end the submit) unless the entry was saved all the same. */
    public static boolean defaultSetValuesException(DataSource source, NewEntry entry, Exception e, GetPutProperty errors) {
        errors.putProperty("error", e.toString());
        return entry == null || entry.getNewRecordId() == null;
    }
}

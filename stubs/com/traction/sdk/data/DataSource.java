// Stand-in for the host SDK.
package com.traction.sdk.data;

import com.traction.sdk.props.*;
import java.util.Map;

public interface DataSource {
    void getValues(Map<String, String> defaultValues, GetPutProperty store);
    void setValues(GetProperty values, GetPutProperty errors);
    GetPutProperty getProperties(); // read by the host after a submit
}

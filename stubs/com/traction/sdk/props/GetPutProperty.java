// Stand-in for the host SDK.
package com.traction.sdk.props;

import java.util.TreeMap;

public class GetPutProperty extends TreeMap<String, String> implements GetProperty {
    public String getProperty(String key) { return get(key); }
    public void putProperty(String key, String value) { put(key, value); }
}

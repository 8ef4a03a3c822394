// Stand-in for the host SDK.
package com.traction.sdk.props;

public interface GetProperty {
    String getProperty(String key);
}

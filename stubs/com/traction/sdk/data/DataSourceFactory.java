// Stand-in for the host SDK.
package com.traction.sdk.data;

import com.traction.sdk.*;
import com.traction.sdk.props.GetProperty;

public abstract class DataSourceFactory {
    public Configuration getConfiguration() { return new Configuration(); }
    public abstract DataSource createSource(Context context, GetProperty formSourceConfig, FormDefinition definition) throws AuthenticationException;
}

/*
 * Creates the form data source for the copy-Opportunity template, building a new
 * CopyOpportunitySource on each createSource call from this factory's configuration.
 */
package com.bridabex.data;

import com.traction.sdk.AuthenticationException;
import com.traction.sdk.Context;
import com.traction.sdk.data.DataSource;
import com.traction.sdk.data.DataSourceFactory;
import com.traction.sdk.data.FormDefinition;
import com.traction.sdk.props.GetProperty;

/**
 * Custom EntrySourceFactory for data model "Opportunity".
 * @see CopyOpportunitySource
 */
public class CopyOpportunitySourceFactory extends DataSourceFactory {
    public DataSource createSource(Context context,
                                   GetProperty formSourceConfig,
                                   FormDefinition definition) throws AuthenticationException {
        // The key is fixed to "fqid" for every source this factory creates.
        return new CopyOpportunitySource(context, getConfiguration(), formSourceConfig, "fqid", definition);
    }
}

// Stand-in for the host SDK.
package com.traction.sdk.edit;

import com.traction.sdk.TractionId;

public class RequestedTemplate {
    private final TractionId id;
    private RequestedTemplate(TractionId id) { this.id = id; }
    public static RequestedTemplate getInstance(TractionId id, boolean edit, String format) { return new RequestedTemplate(id); }
    public TractionId getTractionId() { return id; }
}

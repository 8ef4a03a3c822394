// Stand-in for the host SDK.
package com.traction.sdk;

public class SearchExpression {
    final TractionId label;
    SearchExpression(TractionId label) { this.label = label; }
}

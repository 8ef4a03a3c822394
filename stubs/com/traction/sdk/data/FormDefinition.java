// Stand-in for the host SDK.
package com.traction.sdk.data;

public class FormDefinition { }

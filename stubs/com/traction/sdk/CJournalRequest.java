// Stand-in for the host SDK.
package com.traction.sdk;

public interface CJournalRequest { }

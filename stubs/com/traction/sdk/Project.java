// Stand-in for the host SDK.
package com.traction.sdk;

public class Project {
    final String name;
    public Project(String name) { this.name = name; }
}

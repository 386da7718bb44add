// Stand-in for the host's API (the visual builder that loads components cannot be had).
package com.sun.jpropub.vj.vjcomp;

/**
 * Design-time description of a port. Locations: 0 anywhere, 1 north, 5 south, 9 west, 13 east.
 */
public class VJPortDescriptor implements java.io.Serializable {

    public static final int IN_ONLY = 1;
    public static final int OUT_ONLY = 2;

    private String displayName;
    private String shortDescription;
    private int direction;
    private int location;
    private Class componentClass;

    public VJPortDescriptor(String displayName, String shortDescription, int direction,
                            int location, Class componentClass) {
        this.displayName = displayName;
        this.shortDescription = shortDescription;
        this.direction = direction;
        this.location = location;
        this.componentClass = componentClass;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public int getDirection() {
        return direction;
    }

    public int getPortLocation() {
        return location;
    }
}

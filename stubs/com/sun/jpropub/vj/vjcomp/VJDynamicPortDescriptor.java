// Stand-in for the host's API (the visual builder that loads components cannot be had).
package com.sun.jpropub.vj.vjcomp;

/**
 * Describes a dynamic port, and is attached to it.
 */
public class VJDynamicPortDescriptor extends VJPortDescriptor {

    private VJPort port;

    public VJDynamicPortDescriptor(VJPort port, String displayName, String shortDescription,
                                   int direction, Integer location, Class componentClass) {
        super(displayName, shortDescription, direction, location.intValue(), componentClass);
        this.port = port;
        port.descriptor = this;
    }

    public VJPort getVJDynamicPort() {
        return port;
    }
}

// Stand-in for the host's API (the visual builder that loads components cannot be had).
package com.sun.jpropub.vj.vjcomp;

public class VJComponentDescriptor {

    private Class componentClass;
    private Class customizerClass;
    private String displayName;
    private String manufacturerName;

    /** The middle argument is null at the only caller, and is not kept. */
    public VJComponentDescriptor(Class componentClass, Object middle, Class customizerClass) {
        this.componentClass = componentClass;
        this.customizerClass = customizerClass;
    }

    public Class getComponentClass() {
        return componentClass;
    }

    public Class getCustomizerClass() {
        return customizerClass;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }
}

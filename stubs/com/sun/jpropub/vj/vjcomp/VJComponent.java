// Stand-in for the host's API (the visual builder that loads components cannot be had).
package com.sun.jpropub.vj.vjcomp;

import java.util.Vector;

/**
 * Base of components: holds the ports, the static ones first and then the dynamic ones.
 */
public abstract class VJComponent implements java.io.Serializable {

    Vector ports = new Vector();
    private int staticPorts;
    private boolean transitional;

    /** Called by the host once it has created the component. */
    public abstract void VJComponentInit(String name);

    /** Called when a message arrives on the port at portIndex. */
    public abstract void receiveMessage(Object msg, int portIndex);

    protected void VJComponentInit(String name, VJPort[] portList) {
        for (int i = 0; i < portList.length; i++)
            ports.addElement(portList[i]);
        staticPorts = portList.length;
    }

    public void setTransitional(boolean transitional) {
        this.transitional = transitional;
    }

    public boolean isTransitional() {
        return transitional;
    }

    public int getNumberOfPorts() {
        return ports.size();
    }

    public int getNumberOfStaticPorts() {
        return staticPorts;
    }

    public VJPort getPortAt(int index) {
        return (VJPort) ports.elementAt(index);
    }

    public void addDynamicPorts(VJPort[] portList) {
        for (int i = 0; i < portList.length; i++)
            ports.addElement(portList[i]);
    }

    /** Static ports are left in place. */
    public void removeDynamicPorts(VJPort[] portList) {
        for (int i = 0; i < portList.length; i++) {
            int index = ports.indexOf(portList[i]);
            if (index >= staticPorts)
                ports.removeElementAt(index);
        }
    }
}

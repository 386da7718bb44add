// Stand-in for the host's API (the visual builder that loads components cannot be had).
package com.sun.jpropub.vj.vjcomp;

import java.util.Vector;

/**
 * A port of a component, wired by the host to ports of other components.
 */
public class VJPort implements java.io.Serializable {

    private VJComponent owner;
    private Object transfer;
    private Vector wires = new Vector();
    VJDynamicPortDescriptor descriptor;

    public VJPort(VJComponent owner, Object transfer) {
        this.owner = owner;
        this.transfer = transfer;
    }

    public Object getTransfer() {
        return transfer;
    }

    /** The descriptor of this port, if it is a dynamic port that has one. */
    public VJDynamicPortDescriptor getDescriptor() {
        return descriptor;
    }

    /** Wires this port and the other one to each other. */
    public void connect(VJPort other) {
        wires.addElement(other);
        other.wires.addElement(this);
    }

    /** Hands msg to the owner of every port wired to this one, with that port's index. */
    public void sendMessage(Object msg) {
        for (int i = 0; i < wires.size(); i++) {
            VJPort to = (VJPort) wires.elementAt(i);
            to.owner.receiveMessage(msg, to.owner.ports.indexOf(to));
        }
    }
}

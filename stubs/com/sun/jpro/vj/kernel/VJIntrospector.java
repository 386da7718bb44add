// Stand-in for the host's API (the visual builder that loads components cannot be had).
package com.sun.jpro.vj.kernel;

import com.sun.jpropub.vj.vjcomp.SimpleVJComponentInfo;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJDynamicPortDescriptor;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.VJPortDescriptor;

public class VJIntrospector {

    /**
     * The static ports' descriptors from the component's info class, then each dynamic port's
     * own, indexed like the ports. A dynamic port without one gets a plain out-only descriptor on
     * the east side, attached to it.
     */
    public static VJPortDescriptor[] getVJPortDescriptors(VJComponent comp) throws Exception {
        Class compClass = comp.getClass();
        SimpleVJComponentInfo info = (SimpleVJComponentInfo)
            Class.forName(compClass.getName() + "VJComponentInfo").newInstance();
        VJPortDescriptor[] descrips = new VJPortDescriptor[comp.getNumberOfPorts()];
        int staticPorts = comp.getNumberOfStaticPorts();
        System.arraycopy(info.getVJPortDescriptors(), 0, descrips, 0, staticPorts);
        for (int i = staticPorts; i < descrips.length; i++) {
            VJPort port = comp.getPortAt(i);
            descrips[i] = port.getDescriptor() != null ? port.getDescriptor()
                : new VJDynamicPortDescriptor(port, "", "", VJPortDescriptor.OUT_ONLY,
                                              new Integer(13), compClass);
        }
        return descrips;
    }
}

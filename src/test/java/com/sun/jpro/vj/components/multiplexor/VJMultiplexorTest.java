/*
 * Checks the multiplexor's ports, fan-out, dynamic port count, design-time info and serialisation,
 * using Receiver components wired to its ports. multiplexor() gives a freshly initialised
 * component, and receiversOnOutputs wires one Receiver to each port from index 1 on, so
 * receivers.get(k) sees port k+1. A message is injected by wiring a further Receiver to port 0 and
 * sending on that Receiver's own port.
 */
package com.sun.jpro.vj.components.multiplexor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJComponentDescriptor;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.VJPortDescriptor;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicOutputTransfer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class VJMultiplexorTest {

    /** A component of the host's with one port, wired to the port it is given. */
    static class Receiver extends VJComponent {
        /**
         * Messages in arrival order.
         */
        List<Object> got = new ArrayList<>();
        /**
         * When set, receiveMessage throws instead of recording, to show that the multiplexor goes
         * on to the other outputs.
         */
        boolean fails;

        Receiver(VJPort wiredTo) {
            VJComponentInit("receiver");
            getPortAt(0).connect(wiredTo);
        }

        public void VJComponentInit(String name) {
            // A Receiver has a single input port, so portIndex is always 0 for it.
            VJComponentInit(name, new VJPort[] {new VJPort(this, new VJDynamicInputTransfer())});
        }

        public void receiveMessage(Object msg, int portIndex) {
            if (fails)
                throw new IllegalStateException("receiver fails");
            got.add(msg);
        }
    }

    static VJMultiplexor multiplexor() {
        VJMultiplexor mux = new VJMultiplexor();
        mux.VJComponentInit("mux");
        return mux;
    }

    static List<Receiver> receiversOnOutputs(VJMultiplexor mux) {
        List<Receiver> receivers = new ArrayList<>();
        // Starts at 1 to skip the input. With one added dynamic port, this gives three receivers.
        for (int i = 1; i < mux.getNumberOfPorts(); i++)
            receivers.add(new Receiver(mux.getPortAt(i)));
        return receivers;
    }

    @Test
    public void initGivesOneInputAndTwoOutputs() {
        VJMultiplexor mux = multiplexor();
        assertEquals(3, mux.getNumberOfPorts());
        assertEquals(3, mux.getNumberOfStaticPorts());
        assertTrue(mux.isTransitional());
        assertTrue(mux.getPortAt(0).getTransfer() instanceof VJDynamicInputTransfer);
        assertTrue(mux.getPortAt(1).getTransfer() instanceof VJDynamicOutputTransfer);
        assertTrue(mux.getPortAt(2).getTransfer() instanceof VJDynamicOutputTransfer);
    }

    @Test
    public void fansOutInputOnlyAndSurvivesAFailingOutput() {
        VJMultiplexor mux = multiplexor();
        mux.setAdditionalDynamicPorts(1);
        List<Receiver> outputs = receiversOnOutputs(mux);
        // This Receiver's only port is wired to the mux input, so sending on it delivers to mux
        // port 0.
        VJPort source = new Receiver(mux.getPortAt(0)).getPortAt(0);
        source.sendMessage("a");
        source.sendMessage("b");
        for (Receiver r : outputs)
            assertEquals(Arrays.asList("a", "b"), r.got);

        // System.err is swapped for a buffer around the sends, so the multiplexor's warnings can
        // be checked; finally restores it.
        PrintStream err = System.err;
        ByteArrayOutputStream warnings = new ByteArrayOutputStream();
        System.setErr(new PrintStream(warnings, true));
        try {
            // A message arriving on output port 1 is expected only to produce a warning naming
            // PortIndex1. It is not fanned out, so no list gains "back".
            outputs.get(0).getPortAt(0).sendMessage("back");
            // Output 0 now throws on "c". Outputs 1 and 2 must still receive "c", and the
            // exception's message must show up among the warnings.
            outputs.get(0).fails = true;
            source.sendMessage("c");
        } finally {
            System.setErr(err);
        }
        assertEquals(Arrays.asList("a", "b"), outputs.get(0).got);
        assertEquals(Arrays.asList("a", "b", "c"), outputs.get(1).got);
        assertEquals(Arrays.asList("a", "b", "c"), outputs.get(2).got);
        assertTrue(warnings.toString().contains("Invalid Receive on PortIndex1"));
        assertTrue(warnings.toString().contains("receiver fails"));
    }

    @Test
    public void additionalDynamicPortsAddsOutputsAndCountsThem() {
        VJMultiplexor mux = multiplexor();
        mux.setAdditionalDynamicPorts(2);
        assertEquals(2, mux.getAdditionalDynamicPorts());
        assertEquals(5, mux.getNumberOfPorts());
        // Zero and a negative count are expected to leave the 5 ports as they are.
        mux.setAdditionalDynamicPorts(0);
        mux.setAdditionalDynamicPorts(-1);
        assertEquals(5, mux.getNumberOfPorts());
    }

    @Test
    public void designTimeInfo() {
        VJMultiplexorVJComponentInfo info = new VJMultiplexorVJComponentInfo();
        VJComponentDescriptor c = info.getVJComponentDescriptor();
        assertEquals(VJMultiplexor.class, c.getComponentClass());
        assertEquals(VJMultiplexorCustomizer.class, c.getCustomizerClass());
        assertEquals("Multiplexor", c.getDisplayName());
        assertEquals("Sun Microsystems, Inc.", c.getManufacturerName());

        VJPortDescriptor[] ports = info.getVJPortDescriptors();
        assertEquals(3, ports.length);
        assertEquals("Input", ports[0].getDisplayName());
        assertEquals(VJPortDescriptor.IN_ONLY, ports[0].getDirection());
        // By the key in VJPortDescriptor, location 9 is west (the input side) and 13 is east (the
        // outputs).
        assertEquals(9, ports[0].getPortLocation());
        for (int i = 1; i < 3; i++) {
            assertEquals("Output" + i, ports[i].getDisplayName());
            assertEquals(VJPortDescriptor.OUT_ONLY, ports[i].getDirection());
            assertEquals(13, ports[i].getPortLocation());
        }

        // The three icon sizes must load as images from resources beside the info class.
        assertEquals(16, info.getSmallImage().getWidth(null));
        assertEquals(24, info.getMediumImage().getWidth(null));
        assertEquals(32, info.getLargeImage().getWidth(null));
        assertEquals(1, info.getComponentID());
        assertNotNull(info.getContactInformation());
        assertNotNull(info.getHelpURL());
        assertArrayEquals(new String[] {"com/sun/jpro/vj/components/multiplexor/VJMultiplexor.class"},
                          info.getDeployFilesList());
        assertEquals("1.0", info.getVersionID());
    }

    @Test
    public void restoredMultiplexorKeepsItsPortsAndFansOut() throws Exception {
        // Two dynamic ports are added before saving, so the round trip must keep both them and
        // their count.
        VJMultiplexor mux = multiplexor();
        mux.setAdditionalDynamicPorts(2);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(saved)) {
            out.writeObject(mux);
        }
        VJMultiplexor restored = (VJMultiplexor) new ObjectInputStream(
            new ByteArrayInputStream(saved.toByteArray())).readObject();

        assertEquals(5, restored.getNumberOfPorts());
        assertEquals(3, restored.getNumberOfStaticPorts());
        assertEquals(2, restored.getAdditionalDynamicPorts());
        // Receivers are wired only after the restore, so fan-out is tested on the restored port
        // list.
        List<Receiver> outputs = receiversOnOutputs(restored);
        new Receiver(restored.getPortAt(0)).getPortAt(0).sendMessage("m");
        for (Receiver r : outputs)
            assertEquals(Arrays.asList("m"), r.got);
    }
}

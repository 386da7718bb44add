// The host's part, done by hand: loads the multiplexor as the visual builder would, opens its
// customizer, then wires it and sends each command-line argument through it.

import com.sun.jpro.vj.designtime.VJSimpleCustomizer;
import com.sun.jpro.vj.kernel.VJIntrospector;
import com.sun.jpropub.vj.vjcomp.SimpleVJComponentInfo;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJComponentDescriptor;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.VJPortDescriptor;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicOutputTransfer;

import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * main only builds the window. The OK listener does the rest on the AWT event thread, so nothing
 * is wired or sent until the user confirms the customizer.
 */
public class MultiplexorHost {

    public static void main(final String[] args) throws Exception {
        // The info class is looked up by name; if it is absent, main throws ClassNotFoundException
        // before any window opens.
        final SimpleVJComponentInfo info = (SimpleVJComponentInfo) Class.forName(
            "com.sun.jpro.vj.components.multiplexor.VJMultiplexorVJComponentInfo").newInstance();
        VJComponentDescriptor descriptor = info.getVJComponentDescriptor();
        System.out.println(descriptor.getDisplayName() + " by " + descriptor.getManufacturerName()
                           + ", version " + info.getVersionID());

        final VJComponent comp = (VJComponent) descriptor.getComponentClass().newInstance();
        // The component is initialised before setObject, so the customizer is opened on a
        // component that already has its ports.
        comp.VJComponentInit(descriptor.getDisplayName());
        final VJSimpleCustomizer customizer =
            (VJSimpleCustomizer) descriptor.getCustomizerClass().newInstance();
        customizer.setObject(comp);

        final Frame frame = new Frame(descriptor.getDisplayName());
        frame.setIconImage(info.getSmallImage());
        Button ok = new Button("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // commit runs first so that ports added in the customizer exist when run lists and
                // wires them. In the test, pressing Add makes port 3, NewConnector, which then
                // receives deliveries.
                customizer.commit();
                frame.dispose();
                try {
                    run(comp, args);
                } catch (Exception ex) {
                    // actionPerformed cannot throw checked exceptions, so a failure in run is only
                    // printed.
                    ex.printStackTrace();
                }
            }
        });
        frame.add("Center", customizer);
        frame.add("South", ok);
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Prints the ports, wires a receiver's port i to the component's port i (the receiver's port
     * 0 sends), sends each argument and prints each delivery.
     */
    static void run(VJComponent comp, String[] args) throws Exception {
        // The loops below read descrips[i] as the description of comp's port i, so this array and
        // comp's ports must share indices.
        final VJPortDescriptor[] descrips = VJIntrospector.getVJPortDescriptors(comp);
        for (int i = 0; i < descrips.length; i++)
            System.out.println("port " + i + ": " + descrips[i].getDisplayName() + " - "
                               + descrips[i].getShortDescription());

        // The receiver mirrors comp with one port per descriptor. Its port 0 sends, so it can feed
        // the multiplexor's input at port 0, and the rest receive from the outputs.
        VJComponent receiver = new VJComponent() {
            public void VJComponentInit(String name) {
                VJPort[] ports = new VJPort[descrips.length];
                ports[0] = new VJPort(this, new VJDynamicOutputTransfer());
                for (int i = 1; i < ports.length; i++)
                    ports[i] = new VJPort(this, new VJDynamicInputTransfer());
                VJComponentInit(name, ports);
            }

            public void receiveMessage(Object msg, int portIndex) {
                // portIndex is the receiver's own index. The i-to-i wiring makes it equal to
                // comp's port index, so descrips names the output that delivered.
                System.out.println(descrips[portIndex].getDisplayName() + " delivered " + msg);
            }
        };
        receiver.VJComponentInit("receiver");
        for (int i = 0; i < descrips.length; i++)
            receiver.getPortAt(i).connect(comp.getPortAt(i));
        // Each argument enters comp's input. In the test, two arguments and three outputs give six
        // lines: every output in order for the first argument before any for the second.
        for (int i = 0; i < args.length; i++)
            receiver.getPortAt(0).sendMessage(args[i]);
    }
}

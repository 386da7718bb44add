/*
 * Runs the example end to end through its window. main is called with two arguments, Add is
 * pressed in the customizer to make a fourth port, and OK then commits and runs the wiring.
 * Everything printed to System.out is captured and compared as a whole, so the header, the port
 * list and the six deliveries must appear in exactly that order.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

/** The example, started with two arguments, one port added in its customizer and OK pressed; needs a display. */
public class MultiplexorHostTest {

    /**
     * Walks the container tree depth first and presses every button with that label. It goes
     * through invokeAndWait, so the handler has finished before press returns.
     */
    private static void press(Container c, String label) throws Exception {
        for (Component child : c.getComponents()) {
            if (child instanceof Button && ((Button) child).getLabel().equals(label))
                EventQueue.invokeAndWait(() -> child.dispatchEvent(
                    new ActionEvent(child, ActionEvent.ACTION_PERFORMED, label)));
            else if (child instanceof Container)
                press((Container) child, label);
        }
    }

    @Test
    public void okCommitsThenEachArgumentReachesEachOutput() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            MultiplexorHost.main(new String[] {"first", "second"});
            // Only showing frames are pressed, so disposed frames are skipped.
            for (Frame frame : Frame.getFrames())
                if (frame.isShowing()) {
                    press(frame, "Add");
                    press(frame, "OK");
                }
        } finally {
            System.setOut(out);
        }
        // The trailing empty string supplies the line separator after the last println.
        assertEquals(String.join(System.lineSeparator(),
            "Multiplexor by Sun Microsystems, Inc., version 1.0",
            "port 0: Input - Message to copy to every output",
            "port 1: Output1 - Copy of each input message",
            "port 2: Output2 - Copy of each input message",
            "port 3: NewConnector - Sends each input message",
            "Output1 delivered first",
            "Output2 delivered first",
            "NewConnector delivered first",
            "Output1 delivered second",
            "Output2 delivered second",
            "NewConnector delivered second", ""), printed.toString());
    }
}

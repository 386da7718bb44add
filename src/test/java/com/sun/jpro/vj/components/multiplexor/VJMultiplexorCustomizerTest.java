/*
 * Exercises the multiplexor's customizer by finding its widgets and driving them as a user would:
 * typing into the two text fields, pressing buttons and selecting list rows. The test starts with
 * one dynamic port, then adds, modifies and removes entries. It checks that edits stay in the list
 * until commit, which then reshapes the multiplexor's dynamic ports.
 */
package com.sun.jpro.vj.components.multiplexor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.jpro.vj.kernel.VJIntrospector;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.VJPortDescriptor;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import org.junit.Test;

/** Drives the customizer's own widgets as a user would; needs a display. */
public class VJMultiplexorCustomizerTest {

    private final ArrayList<Component> widgets = new ArrayList<>();
    private List list;
    private TextField name;
    private TextField descr;

    /**
     * Records every widget depth first, so the text fields are found in the order they were added.
     */
    private void collect(Container c) {
        for (Component child : c.getComponents()) {
            widgets.add(child);
            if (child instanceof Container)
                collect((Container) child);
        }
    }

    /**
     * The first button with that label wins; a missing label fails the test.
     */
    private Button button(String label) {
        for (Component c : widgets)
            if (c instanceof Button && ((Button) c).getLabel().equals(label))
                return (Button) c;
        throw new AssertionError("no button " + label);
    }

    private void press(Component source) {
        source.dispatchEvent(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ""));
    }

    /**
     * List.select fires no item event of its own, so one is dispatched by hand for the
     * customizer's listener to see.
     */
    private void select(int index) {
        list.select(index);
        list.dispatchEvent(new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, index, ItemEvent.SELECTED));
    }

    private void edit(String portName, String portDescr, String button) {
        name.setText(portName);
        descr.setText(portDescr);
        press(button(button));
    }

    @Test
    public void listsAddsModifiesRemovesAndCommitsDynamicPorts() throws Exception {
        VJMultiplexor mux = VJMultiplexorTest.multiplexor();
        // One dynamic port exists before the customizer opens, so its list starts with one row.
        mux.setAdditionalDynamicPorts(1);
        // Kept to check that commit leaves an existing dynamic port object in place rather than
        // replacing it.
        VJPort existing = mux.getPortAt(3);
        VJMultiplexorCustomizer customizer = new VJMultiplexorCustomizer();
        customizer.setObject(mux);
        Frame frame = new Frame();
        frame.add(customizer);
        frame.pack();
        collect(customizer);
        ArrayList<TextField> fields = new ArrayList<>();
        for (Component c : widgets) {
            if (c instanceof List)
                list = (List) c;
            if (c instanceof TextField)
                fields.add((TextField) c);
        }
        // The first field found holds the port name and the second holds its description.
        name = fields.get(0);
        descr = fields.get(1);
        Button remove = button("Remove");
        assertEquals(1, list.getItemCount());

        edit("A", "first added", "Add");
        name.setText("B");
        // An action on the name field adds like the Add button and keeps the description, so this
        // row reads "B : first added".
        press(name);
        assertEquals(3, list.getItemCount());
        // With no row selected, Modify changes nothing.
        edit("X", "nothing selected", "Modify");
        assertEquals("A : first added", list.getItem(1));
        assertEquals("B : first added", list.getItem(2));

        assertFalse(remove.isEnabled());
        select(1);
        assertEquals("A", name.getText());
        assertEquals("first added", descr.getText());
        assertTrue(remove.isEnabled());
        select(0);
        edit("Renamed", "was there", "Modify");
        assertEquals("Renamed : was there", list.getItem(0));
        select(2);
        press(remove);
        assertEquals(2, list.getItemCount());
        assertFalse(remove.isEnabled());

        // The list is now Renamed and A, so commit leaves 3 static plus 2 dynamic ports, which is
        // 5. The new port A sits on the east side, at location 13.
        customizer.commit();
        assertEquals(5, mux.getNumberOfPorts());
        assertSame(existing, mux.getPortAt(3));
        VJPortDescriptor[] descrips = VJIntrospector.getVJPortDescriptors(mux);
        assertEquals("Renamed", descrips[3].getDisplayName());
        assertEquals("was there", descrips[3].getShortDescription());
        assertEquals("A", descrips[4].getDisplayName());
        assertEquals(13, descrips[4].getPortLocation());

        // Removing the original row drops port 3 on commit, and A moves down to index 3.
        select(0);
        press(remove);
        customizer.commit();
        assertEquals(4, mux.getNumberOfPorts());
        assertEquals("A", VJIntrospector.getVJPortDescriptors(mux)[3].getDisplayName());
        frame.dispose();
    }
}

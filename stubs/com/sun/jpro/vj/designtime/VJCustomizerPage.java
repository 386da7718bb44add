// Stand-in for the host's API (the visual builder that loads components cannot be had).
package com.sun.jpro.vj.designtime;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

/**
 * A page of a customizer, laid out with a GridBagLayout.
 */
public class VJCustomizerPage extends Panel {

    private Insets insets = new Insets(0, 0, 0, 0);

    public VJCustomizerPage() {
        setLayout(new GridBagLayout());
    }

    /** Called with the component when the customizer is opened on it. */
    public void initPage(Object obj) {
    }

    /** Called when the customizer's changes are applied to the component. */
    public void commitPage() {
    }

    public void setInsets(int top, int left, int bottom, int right) {
        insets = new Insets(top, left, bottom, right);
    }

    public Insets getInsets() {
        return insets;
    }

    public void makeLayout(Component comp, int gridx, int gridy, int gridwidth, int gridheight,
                           double weightx, double weighty, int fill, int anchor) {
        makeLayout(comp, gridx, gridy, gridwidth, gridheight, weightx, weighty, fill, anchor,
                   new Insets(0, 0, 0, 0));
    }

    public void makeLayout(Component comp, int gridx, int gridy, int gridwidth, int gridheight,
                           double weightx, double weighty, int fill, int anchor, Insets insets) {
        makeLayout(this, comp, gridx, gridy, gridwidth, gridheight, weightx, weighty, fill, anchor,
                   insets);
    }

    public void makeLayout(Container container, Component comp, int gridx, int gridy,
                           int gridwidth, int gridheight, double weightx, double weighty,
                           int fill, int anchor, Insets insets) {
        container.add(comp, new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx,
                                                   weighty, anchor, fill, insets, 0, 0));
    }
}

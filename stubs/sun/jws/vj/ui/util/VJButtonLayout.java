// Stand-in for the host's API (the visual builder that loads components cannot be had).
package sun.jws.vj.ui.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Sets a container's buttons in one centred row, each as wide as the widest.
 */
public class VJButtonLayout implements LayoutManager {

    private static final int GAP = 5;

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    /** The largest preferred size of the buttons. */
    private Dimension buttonSize(Container parent) {
        Dimension size = new Dimension(0, 0);
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Dimension d = parent.getComponent(i).getPreferredSize();
            size.width = Math.max(size.width, d.width);
            size.height = Math.max(size.height, d.height);
        }
        return size;
    }

    public Dimension preferredLayoutSize(Container parent) {
        Dimension button = buttonSize(parent);
        Insets in = parent.getInsets();
        int n = parent.getComponentCount();
        return new Dimension(in.left + in.right + n * button.width + Math.max(0, n - 1) * GAP,
                             in.top + in.bottom + button.height);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
        Dimension button = buttonSize(parent);
        Dimension row = preferredLayoutSize(parent);
        Insets in = parent.getInsets();
        int x = in.left + (parent.getWidth() - row.width) / 2;
        int y = in.top + (parent.getHeight() - row.height) / 2;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            parent.getComponent(i).setBounds(x, y, button.width, button.height);
            x += button.width + GAP;
        }
    }
}

// Stand-in for the host's API (the visual builder that loads components cannot be had).
package com.sun.jpropub.vj.vjcomp;

import java.awt.Image;
import java.net.URL;
import javax.imageio.ImageIO;

/**
 * Base of a component's design-time info, read by the host as <component class>VJComponentInfo.
 */
public class SimpleVJComponentInfo {

    public VJComponentDescriptor getVJComponentDescriptor() {
        return null;
    }

    public VJPortDescriptor[] getVJPortDescriptors() {
        return null;
    }

    public Image getSmallImage() {
        return null;
    }

    public String getVersionID() {
        return null;
    }

    /** Loads the image resource name beside the subclass; null when it is absent or unreadable. */
    protected Image loadImage(String name) {
        URL url = getClass().getResource(name);
        try {
            return url == null ? null : ImageIO.read(url);
        } catch (java.io.IOException e) {
            return null;
        }
    }
}

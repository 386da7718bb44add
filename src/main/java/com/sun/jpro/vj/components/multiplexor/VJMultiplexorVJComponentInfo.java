/*
 * Describes the multiplexor to the builder. Component and customizer classes are resolved by name
 * under PKG into a component descriptor. Three static port descriptors are given: one input
 * followed by the fixed outputs. Icons, an ID, contact text, a help URL, the deploy file list and
 * a version string come from catalog messages or constants. The two descriptor methods log any
 * exception to the console and return null.
 */
package com.sun.jpro.vj.components.multiplexor;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpropub.vj.vjcomp.SimpleVJComponentInfo;
import com.sun.jpropub.vj.vjcomp.VJComponentDescriptor;
import com.sun.jpropub.vj.vjcomp.VJPortDescriptor;
import com.sun.jpropub.vj.vjcomp.i18nutil.VJMessageCatalog;

import java.awt.Image;
import java.net.URL;

public class VJMultiplexorVJComponentInfo extends SimpleVJComponentInfo {

    private static final String PKG = "com.sun.jpro.vj.components.multiplexor"; /*NOI18N*/
         
    public VJComponentDescriptor getVJComponentDescriptor() {
        try {

            // Loading both classes by name means a missing class surfaces as a logged exception
            // and a null descriptor, not a link-time failure.
            Class vjcompClass = Class.forName(PKG + ".VJMultiplexor"); /*NOI18N*/
            Class customizerClass = Class.forName(PKG + ".VJMultiplexorCustomizer"); /*NOI18N*/
            VJComponentDescriptor c = new VJComponentDescriptor(vjcompClass, null,customizerClass);
            c.setDisplayName(VJMessageCatalog.getMessage("VJMultiplexor.displayName"));
            c.setManufacturerName(VJMessageCatalog.getMessage("VJMultiplexor.manufacturarName"));
            return c;
        }
        catch (Exception e) {
            ConsoleWarning.print("VJMultiplexor.exOccured=Exception occured in getVJComponentDescriptor: " + e.getMessage()); /*NOI18N*/
            ConsoleWarning.printStackTrace(e);
        }
        return null;
    }

    public VJPortDescriptor[] getVJPortDescriptors() {
        try {
            Class vjcompClass = Class.forName(PKG + ".VJMultiplexor"); /*NOI18N*/
            
            // input port on the west side (9), output ports on the east side (13)
            VJPortDescriptor inPortDesc = new VJPortDescriptor(
                VJMessageCatalog.getMessage("VJMultiplexor.inputPort"), VJMessageCatalog.getMessage("VJMultiplexor.inputMessage"), 
                                                   VJPortDescriptor.IN_ONLY, 9,
                                                   vjcompClass);
            

            // The length 3 is one input plus FIXED_OUTPORTS outputs at its value of 2, so the loop
            // fills indices 1 and 2 after the input at index 0. This order matches the ports
            // VJComponentInit creates.
            VJPortDescriptor[] ports = new VJPortDescriptor[3];

            ports[0] = inPortDesc;
            for (int i = 1; i <= VJMultiplexor.FIXED_OUTPORTS; i++) {
                // Each output's name gets its index appended to the catalog text, giving names
                // ending in 1 and 2.
                ports[i] = new VJPortDescriptor(
                    VJMessageCatalog.getMessage("VJMultiplexor.outputPort") + i, VJMessageCatalog.getMessage("VJMultiplexor.outputMessage"), VJPortDescriptor.OUT_ONLY,
                    13, vjcompClass
                );
            }
            
            return ports;
        }
        catch (Exception e) {
            ConsoleWarning.print("VJMultiplexor.exOccured1=Exception occured in getPortDescriptors: " + e.getMessage()); /*NOI18N*/
            ConsoleWarning.printStackTrace(e);
        }
        return null;
    }

    public Image getSmallImage() {
        // Each image size loads a different GIF by name through the inherited loadImage.
        return loadImage("VJMultiplexorIcon16.gif"); /*NOI18N*/
    }

    public Image getMediumImage() {
        return loadImage("VJMultiplexorIcon24.gif"); /*NOI18N*/
    }

    public Image getLargeImage() {
        return loadImage("VJMultiplexorIcon32.gif"); /*NOI18N*/
    }

   public long getComponentID() {
        return 1;
    }

    public String getContactInformation() {
        return VJMessageCatalog.getMessage("VJMultiplexor.sunSupport");
    }

    /**
     * A malformed catalog URL is silently swallowed, so callers get null.
     */
    public URL getHelpURL() {
        URL url = null;
        try {
            url = new URL(VJMessageCatalog.getMessage("VJMultiplexor.helpFile")); /*NOI18N*/
        }
        catch (Exception e) {}
        return url;
    }


    /**
     * Only the component class is listed; the customizer and page classes are not included.
     */
    public String[] getDeployFilesList() {
        String[] files = {
            "com/sun/jpro/vj/components/multiplexor/VJMultiplexor.class" /*NOI18N*/
        };
        return files;
    }


    public String getVersionID() {
        return "1.0" ; /*NOI18N*/
    }
}

/*
 * Builds the multiplexor's customizer with one tab, a VJMultiplexorPage for editing dynamic output
 * ports, under a catalog-supplied title.
 */
package com.sun.jpro.vj.components.multiplexor;

import com.sun.jpro.vj.designtime.VJGeneralPage;
import com.sun.jpro.vj.designtime.VJSimpleCustomizer;
import com.sun.jpropub.vj.vjcomp.i18nutil.VJMessageCatalog;

public class VJMultiplexorCustomizer extends VJSimpleCustomizer {
    
    private VJGeneralPage generalPage;
    
    public VJMultiplexorCustomizer() {

        // main tabs constructor

        addCard(customPage, VJMessageCatalog.getMessage("VJMultiplexor.distributerPage"));        
                
     }
     
    /**
     * Field initializers run before the constructor body, so this page already exists when the
     * constructor passes it to addCard, even though it is declared below.
     */
    private VJMultiplexorPage customPage = new VJMultiplexorPage();
}

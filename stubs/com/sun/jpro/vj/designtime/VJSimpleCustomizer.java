// Stand-in for the host's API (the visual builder that loads components cannot be had).
package com.sun.jpro.vj.designtime;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

/**
 * A customizer of pages: a choice of the pages' titles above the page that is shown.
 */
public class VJSimpleCustomizer extends Panel implements ItemListener {

    private Vector pages = new Vector();
    private Choice titles = new Choice();
    private CardLayout cardLayout = new CardLayout();
    private Panel cards = new Panel(cardLayout);

    public VJSimpleCustomizer() {
        setLayout(new BorderLayout());
        add("North", titles);
        add("Center", cards);
        titles.addItemListener(this);
    }

    public void addCard(VJCustomizerPage page, String title) {
        pages.addElement(page);
        titles.add(title);
        cards.add(page, title);
    }

    public void itemStateChanged(ItemEvent e) {
        cardLayout.show(cards, titles.getSelectedItem());
    }

    /** Opens every page on the component. */
    public void setObject(Object obj) {
        for (int i = 0; i < pages.size(); i++)
            ((VJCustomizerPage) pages.elementAt(i)).initPage(obj);
    }

    /** Applies every page's changes to the component. */
    public void commit() {
        for (int i = 0; i < pages.size(); i++)
            ((VJCustomizerPage) pages.elementAt(i)).commitPage();
    }
}

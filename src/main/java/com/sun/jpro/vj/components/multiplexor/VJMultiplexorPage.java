/*
 * Edits the dynamic output ports of a VJMultiplexor, meaning the ports past its static ones.
 * initPage loads each existing dynamic port into four parallel vectors and one list row, so a
 * vector index always equals a list row index. The add, modify and remove actions change only
 * these vectors and the list. New rows hold the string "NEWPORT" in place of a descriptor, and
 * removed real descriptors are queued in removedPorts. commitPage then writes edits back, creates
 * the new ports and removes the queued ones. initPage must run before any event or commit, because
 * it creates the vectors.
 */
package com.sun.jpro.vj.components.multiplexor;

import com.sun.jpro.vj.designtime.VJCustomizerPage;
import com.sun.jpro.vj.kernel.VJIntrospector;
import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpropub.vj.vjcomp.VJDynamicPortDescriptor;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.VJPortDescriptor;
import com.sun.jpropub.vj.vjcomp.i18nutil.VJMessageCatalog;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicOutputTransfer;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import sun.jws.vj.ui.util.VJButtonLayout;

/***************************************************************************
 * The tab to customize the dynamic output ports of the component 
 ***************************************************************************/
class VJMultiplexorPage extends VJCustomizerPage implements ActionListener, ItemListener {

    /**
     * These catalog labels serve both as the direction Choice items and as the keys
     * getLocation(String) matches against, so each selected item maps back to a location code.
     */
    static final String NORTH = VJMessageCatalog.getMessage("VJMultiplexor.Top");
    static final String SOUTH = VJMessageCatalog.getMessage("VJMultiplexor.Bottom");
    static final String EAST = VJMessageCatalog.getMessage("VJMultiplexor.Right");
    static final String WEST = VJMessageCatalog.getMessage("VJMultiplexor.Left");    

    /**
     * Set by initPage; every commit writes port changes to this component.
     */
    protected VJMultiplexor compObj;
    
    private TextField portName = new TextField(VJMessageCatalog.getMessage("VJMultiplexor.newConnector"), 15);
    private TextField portDescr = new TextField(VJMessageCatalog.getMessage("VJMultiplexor.sendMessage"), 20);
    private Button addButton = new Button (VJMessageCatalog.getMessage("VJMultiplexor.add"));
    private Button deleteButton = new Button (VJMessageCatalog.getMessage("VJMultiplexor.remove"));
    private Button modifyButton = new Button (VJMessageCatalog.getMessage("VJMultiplexor.modify"));
    private List   list = new List(5);
    private Choice direction = new Choice();

    /**
     * Holds an existing port's VJPortDescriptor, or the "NEWPORT" placeholder for a row not yet
     * committed; commitPage tells them apart with instanceof String.
     */
    private Vector portDescrList;
    /**
     * Display names, short descriptions and Integer location codes, kept at the same index as
     * portDescrList and the list rows.
     */
    private Vector portNameList;
    private Vector portShortDescList;
    private Vector portLocList;
   
    /**
     * Existing descriptors the user deleted, waiting for commitPage to remove their ports;
     * placeholder rows are never queued.
     */
    private Vector removedPorts;     
    
    public VJMultiplexorPage() {
        createPage();
     }

    private void createPage() {

        Panel itemValPanel = new Panel();
        itemValPanel.setLayout(new BorderLayout());
        VJCustomizerPage fieldPanel = new VJCustomizerPage();
        
        fieldPanel.makeLayout(new Label(VJMessageCatalog.getMessage("VJMultiplexor.connectorName"), Label.LEFT), 0,0,1,1
                                ,0.0, 0.0, GridBagConstraints.BOTH, GridBagConstraints.WEST);
            fieldPanel.makeLayout( portName,0,1,1,1,1.0,1.0,GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST);

        fieldPanel.makeLayout(new Label(VJMessageCatalog.getMessage("VJMultiplexor.description"), Label.LEFT), 1,0,1,1
                                ,0.0, 0.0, GridBagConstraints.BOTH, GridBagConstraints.WEST, new Insets(0, 2, 0, 0));
            fieldPanel.makeLayout( portDescr,1,1,1,1,1.0,1.0,GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST, new Insets(0, 2, 0, 0));

        fieldPanel.makeLayout(new Label(VJMessageCatalog.getMessage("VJMultiplexor.location") , Label.LEFT), 2,0,1,1
                                ,0.0, 0.0, GridBagConstraints.BOTH, GridBagConstraints.WEST, new Insets(0, 2, 0, 0));
            // The direction Choice starts on EAST, so a new port defaults to location code 13
            // unless the user picks another side.
            fieldPanel.makeLayout(direction,2,1,1,1,1.0,1.0,GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST, new Insets(0, 2, 0, 10));
        direction.add(NORTH);
        direction.add(SOUTH);
        direction.add(WEST);
        direction.add(EAST);
        direction.select(EAST);

        // Pressing Enter in either text field fires actionPerformed, which adds a port just as the
        // add button does.
        portName.addActionListener(this);
        portDescr.addActionListener(this);

        VJCustomizerPage buttonPanel = new VJCustomizerPage();
        buttonPanel.setLayout( new VJButtonLayout());
            buttonPanel.add( addButton ); 
                addButton.addActionListener(this); 
            buttonPanel.add( deleteButton );
                // Delete stays disabled until itemStateChanged sees a list selection.
                deleteButton.addActionListener(this); deleteButton.setEnabled(false);
            buttonPanel.add( modifyButton );
                modifyButton.addActionListener(this);
        fieldPanel.setInsets(10,5,5,5); buttonPanel.setInsets(5,5,5,5);
        itemValPanel.add("Center", fieldPanel);
            itemValPanel.add("South",buttonPanel);
        

        Panel listPanel = new Panel();
        listPanel.setLayout(new GridBagLayout());
        
        makeLayout(listPanel, new Label(VJMessageCatalog.getMessage("VJMultiplexor.dynamicConnectors")),  0, 0, 0 ,1, 0.0, 0.0,
                    GridBagConstraints.NONE, GridBagConstraints.WEST, new Insets(5,5,0,0));
        makeLayout(listPanel,list,  0, 1, 1,1, 1.0, 1.0, GridBagConstraints.BOTH,
                    GridBagConstraints.CENTER, new Insets(5,5,5,5));
        
        list.addItemListener(this);
        
        setLayout(new BorderLayout());
        add("North", itemValPanel); 
            add("Center",listPanel);
    }

   
    /**
     * Shows only the ports past the static ones. If introspection fails the page warns on the
     * console and returns with empty vectors and an empty list.
     */
    public void initPage(Object obj){    
      
        compObj = (VJMultiplexor) obj;
        
        int numPorts = compObj.getNumberOfPorts();
        int staticPorts = compObj.getNumberOfStaticPorts();
        portDescrList = new Vector();
        portNameList = new Vector();
        portShortDescList = new Vector();
        portLocList = new Vector();
        removedPorts = new Vector();
        
        VJPortDescriptor[] descrips;
        
        try {
            descrips = VJIntrospector.getVJPortDescriptors(compObj);       
        } catch( Exception e ) {
            ConsoleWarning.print("/*NOI18N*/ Cannot get the port descriptors: " + e.getMessage());
            ConsoleWarning.printStackTrace(e);
            return;
        }
    
        // Starts at the static port count, so list row 0 and vector index 0 hold the first dynamic
        // port; the multiplexor's input and fixed outputs never appear here.
        for (int i = staticPorts; i < numPorts; i++) {
            VJPortDescriptor descr = descrips[i];
            portDescrList.addElement(descr);
            portNameList.addElement(descr.getDisplayName());
            portShortDescList.addElement(descr.getShortDescription());
            // Stored locations are snapped to the codes this page uses, e.g. a stored 7 becomes 5
            // (south).
            portLocList.addElement(getLocation(descr.getPortLocation()));
            list.addItem(descr.getDisplayName() + " : " + descr.getShortDescription());
        }
    }

    /**
     * Existing ports get only their name and short description written back; their location is not
     * changed here. Each placeholder row gets a new output port and a VJDynamicPortDescriptor that
     * replaces the placeholder in portDescrList, so a second commit updates that port instead of
     * creating it again. New ports are added in one batch, and then queued ports are removed in
     * one batch.
     */
    public void commitPage() {

        Object obj;
        int sz = portDescrList.size();
        Vector addedPorts = new Vector();
        
        for (int i = 0; i < sz; i++) {
            obj = portDescrList.elementAt(i);
            if (!(obj instanceof String)) {
                VJPortDescriptor descr = (VJPortDescriptor) obj;
                descr.setDisplayName((String) portNameList.elementAt(i));
                descr.setShortDescription((String) portShortDescList.elementAt(i));
            }
            else {
                // If building a port fails, the row keeps its placeholder and the other rows go
                // on.
                try {        
                    VJPort out = new VJPort(compObj, new VJDynamicOutputTransfer());
                    
                    VJDynamicPortDescriptor newDesc =
                        new VJDynamicPortDescriptor(out, (String) portNameList.elementAt(i),
                                                    (String) portShortDescList.elementAt(i),
                                                    VJPortDescriptor.OUT_ONLY,
                                                    (Integer) portLocList.elementAt(i),
                                                    compObj.getClass()
                                                    );

                    portDescrList.setElementAt(newDesc, i);
                    addedPorts.addElement(newDesc);
                }
                catch(Exception e) {
                    ConsoleWarning.print("/*NOI18N*/ Cannot create the port " + portNameList.elementAt(i) +
                        ": " + e.getMessage());
                    ConsoleWarning.printStackTrace(e);
                }
            }
        }
        
        if (addedPorts.size() > 0) {
            VJPort[] newPortList = new VJPort[addedPorts.size()];
            for (int i = 0; i < newPortList.length; i++) {
                // Pulls the port object out of each new descriptor so the ports can be added to
                // the component in the order of their rows.
                newPortList[i] = ((VJDynamicPortDescriptor) addedPorts.elementAt(i)).getVJDynamicPort();
            }
            compObj.addDynamicPorts(newPortList);
        }
        
        if (removedPorts.size() > 0) {
            VJPort[] remPortList = new VJPort[removedPorts.size()];
            for (int i = 0; i < remPortList.length; i++) {
                remPortList[i] = ((VJDynamicPortDescriptor) removedPorts.elementAt(i)).getVJDynamicPort();
            }
            compObj.removeDynamicPorts(remPortList);
            // Emptying the queue keeps a later commit from removing the same ports again.
            removedPorts.removeAllElements();
        }
        
    }    
    
    /**
     * Only the vectors and the list change here; the port is created at commit time. Blank or
     * duplicate names are accepted as typed.
     */
    private void createNewPort() {
        portDescrList.addElement("NEWPORT");
        portNameList.addElement(portName.getText());
        portShortDescList.addElement(portDescr.getText());
        portLocList.addElement(getLocation(direction.getSelectedItem()));
        list.addItem(portName.getText() + " : " + portDescr.getText() );        
    }
    
    private void removePort() {
        
        int selectedPortIndex = list.getSelectedIndex();

        if (selectedPortIndex >= 0) {
            Object obj = portDescrList.elementAt(selectedPortIndex);
            // A placeholder row was never a real port, so deleting it just drops it without
            // queuing a removal.
            if (!(obj instanceof String))
                removedPorts.addElement(obj);
            portDescrList.removeElementAt(selectedPortIndex);
            portNameList.removeElementAt(selectedPortIndex);
            portShortDescList.removeElementAt(selectedPortIndex);
            portLocList.removeElementAt(selectedPortIndex);
            list.remove(selectedPortIndex);
            
            // The list usually has no selection after a removal, so delete is normally disabled
            // again until the user selects a row.
            if (list.getSelectedIndex() < 0 || list.getItemCount() == 0)
                deleteButton.setEnabled(false);
        }
    }

    /**
     * Changes the name, description and location of the selected row, or does nothing when no row
     * is selected; the text fields and the direction choice supply the new values.
     */
    private void updatePort() {
        int selectedPortIndex = list.getSelectedIndex();
        if (selectedPortIndex >= 0) {
            String name = portName.getText();
            String descrText = portDescr.getText();            
            portNameList.setElementAt(name, selectedPortIndex);
            portShortDescList.setElementAt(descrText, selectedPortIndex);
            portLocList.setElementAt(getLocation(direction.getSelectedItem()), selectedPortIndex);
            list.replaceItem(name + " : " + descrText, selectedPortIndex);
        }
    }

    /**
     * Copies the selected row into the editing fields so modify starts from the current values,
     * and enables delete only while a row is selected.
     */
    public void itemStateChanged(ItemEvent e) {

        int selectedPortIndex = list.getSelectedIndex();
        
        if (selectedPortIndex >= 0) {
           portName.setText((String) portNameList.elementAt(selectedPortIndex));
           portDescr.setText((String) portShortDescList.elementAt(selectedPortIndex));
           // The stored code becomes a label, e.g. 13 becomes EAST and 1 becomes NORTH, so the
           // Choice shows the side that matches.
           direction.select(getLocationString(((Integer)portLocList.elementAt(selectedPortIndex)).intValue()));
           deleteButton.setEnabled(true);
        }
        else
            deleteButton.setEnabled(false);
    }

    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();

        if (src == addButton || src == portName || src == portDescr)
           createNewPort();
        else if (src == deleteButton)
           removePort();
        else if (src == modifyButton)
           updatePort();
    }
    
    // Port location codes: 0 anywhere, 1 north, 5 south, 9 west, 13 east.
    private Integer getLocation(int loc) {
        // Buckets any integer: 0 stays 0, 1 to 4 give 1, 5 to 8 give 5, 9 to 12 give 9, and 13 or
        // more give 13. Negative values fall into the first range and become 1.
        int portLoc;
        if (loc == 0)
            portLoc = 0;
        else if (loc < 5)
            portLoc = 1;
        else if (loc < 9)
            portLoc = 5;
        else if (loc < 13)
            portLoc = 9;
        else
            portLoc = 13;

        return new Integer(portLoc);
    }
    
    /**
     * Any label other than EAST, NORTH or SOUTH maps to 9 (west).
     */
    private Integer getLocation(String str) {
        if (str.equals(EAST))
            return new Integer(13);
        if (str.equals(NORTH))
            return new Integer(1);
        if (str.equals(SOUTH))            
            return new Integer(5);
        
        return new Integer(9);
    }
    
    /**
     * Uses the same ranges as getLocation(int), e.g. 9 to 12 give WEST. For 0 it returns the
     * literal "Anywhere", which is not one of the four Choice items.
     */
    private String getLocationString(int loc) {
        if (loc == 0) {
            return "Anywhere";
        }
        else if (loc < 5) {
            return NORTH;
        }
        else if (loc < 9) {
            return SOUTH;
        }
        else if (loc < 13) {
            return WEST;
        }
        else
            return EAST;
    }
}

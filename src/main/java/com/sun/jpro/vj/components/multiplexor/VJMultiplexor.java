package com.sun.jpro.vj.components.multiplexor;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicOutputTransfer;

import sunw.io.Serializable;

/**
 * Copies each message arriving on its single input port to every output port, the fixed ones and
 * any dynamic ones added later.
 */
public class VJMultiplexor extends VJComponent implements Serializable {
	static final long serialVersionUID = 5349305452609267426L;
	// Number of output ports when the distribute component is constructed.
    static final int FIXED_OUTPORTS = 2;

    public void VJComponentInit(String nm) {

	setTransitional(true);

        try {

            VJDynamicInputTransfer inType = new VJDynamicInputTransfer();
            VJDynamicOutputTransfer outType = new VJDynamicOutputTransfer();
	    int i;

	    // Port 0 is the input and ports 1..FIXED_OUTPORTS are outputs, so the array holds
	    // FIXED_OUTPORTS + 1 entries (3 with the current value).
	    VJPort[] portList = new VJPort[FIXED_OUTPORTS + 1];

	    portList[0] = new VJPort(this, inType);

            for (i = 1; i <= FIXED_OUTPORTS ; i++) {
		portList[i] = new VJPort(this, outType);
            }

            // If any port construction throws, this call is skipped and the component is left
            // without ports; only a console warning is printed.
            super.VJComponentInit(null,portList);

        }
        catch (Exception e) {
            ConsoleWarning.print("/*NOI18N*/ Cannot initialize the component: " + e.getMessage());
        }
    }

    public void receiveMessage(Object msg, int portIndex) {
        // Copies the incoming message to its output ports.

        if (portIndex == 0) {
            // copy the message to all output ports
	    // Note, this includes any dynamic output ports added
	    // after an instance of this class is constructed.
            int numPorts = getNumberOfPorts();

            // Starts at 1 to skip the input port; a failure on one port is logged and the loop
            // goes on to the rest.
            for (int i = 1; i < numPorts; i++) {
                VJPort outPort = getPortAt(i);
                try {
                    outPort.sendMessage(msg);
                }
                catch (Exception e) {
                    ConsoleWarning.print("/*NOI18N*/ Exception when sending message: " + e.getMessage() +
                        "/*NOI18N*/ on port " + i);
                    ConsoleWarning.printStackTrace(e);
                }
            }
        }
        else {
            ConsoleWarning.print("/*NOI18N*/ VJDistribute: Invalid Receive on PortIndex"+portIndex);
        }

    }

    //
    // The methods below allow the number of dynamic output ports
    // to be customized.
    //
    //   getAdditionalDynamicPorts
    //   setAdditionalDynamicPorts
    //

    public int getAdditionalDynamicPorts() {
	// Counts only ports beyond the input and the fixed outputs, e.g. 5 ports total gives 5 - 3 =
	// 2.
	return getNumberOfPorts() - (FIXED_OUTPORTS + 1);
    }

    public void setAdditionalDynamicPorts(int extra) {

        // Zero or negative values add nothing; this never removes ports, and an exception while
        // building them drops the whole batch with a console warning.
        if (extra > 0) {

            VJPort[] extraPorts = new VJPort[extra];

            try {

                for (int i = 0; i < extra; i++) {
                    extraPorts[i] = new VJPort(this, new VJDynamicOutputTransfer());
                 }

                addDynamicPorts(extraPorts);

            } catch (Exception e) {
                ConsoleWarning.print("/*NOI18N*/ Cannot add dynamic ports: " + e.getMessage());
                ConsoleWarning.printStackTrace(e);
            }

        }

    }
}

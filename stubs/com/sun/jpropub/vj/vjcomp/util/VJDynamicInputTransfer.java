// Stand-in for the host's API (the visual builder that loads components cannot be had).
package com.sun.jpropub.vj.vjcomp.util;

public class VJDynamicInputTransfer implements java.io.Serializable {
}

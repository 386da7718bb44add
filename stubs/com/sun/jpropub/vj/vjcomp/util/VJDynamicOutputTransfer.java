// Stand-in for the host's API (the visual builder that loads components cannot be had).
package com.sun.jpropub.vj.vjcomp.util;

public class VJDynamicOutputTransfer implements java.io.Serializable {
}

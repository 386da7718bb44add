// Stand-in for the host's API (the visual builder that loads components cannot be had).
package com.sun.jpro.vj.designtime;

public class VJGeneralPage extends VJCustomizerPage {
}

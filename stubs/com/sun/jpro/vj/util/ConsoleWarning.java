// Stand-in for the host's API (the visual builder that loads components cannot be had).
package com.sun.jpro.vj.util;

public class ConsoleWarning {

    public static void print(String message) {
        System.err.println(message);
    }

    public static void printStackTrace(Throwable t) {
        t.printStackTrace();
    }
}

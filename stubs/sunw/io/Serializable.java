// Stand-in for the host's API (the visual builder that loads components cannot be had).
package sunw.io;

public interface Serializable extends java.io.Serializable {
}

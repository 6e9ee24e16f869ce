package vfs;

/** A class with no other dependencies, loaded from a jar by VFSTest. */
public class Marker {
}

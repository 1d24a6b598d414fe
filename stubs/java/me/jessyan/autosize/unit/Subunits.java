// Stand-in for AndroidAutoSize (me.jessyan.autosize), written for this app: only what it calls.
package me.jessyan.autosize.unit;

/** A unit adapted besides dp and sp: MM makes the design width in mm fill the screen width. */
public enum Subunits {
    MM
}

package app.view;

import f.R.DebugFlags;

/**
 * A realizer whose swap onto a node always counts as a change of the node, even when its value
 * equals the value of the realizer it replaces.
 */
public class DerivedDebugFlags extends DebugFlags {
}

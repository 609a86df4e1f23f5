/*
 * Holds a node's location, set once in the constructor and never replaced.
 */
package app.view;

import app.geom.Point;

/**
 * Where a node is placed.
 */
public class Placement {
   private final Point location;

   public Placement(final Point location) {
      this.location = location;
   }

   public Point getLocation() {
      return this.location;
   }
}

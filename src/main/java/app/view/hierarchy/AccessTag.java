package app.view.hierarchy;

/**
 * Marks the package constructors that take it; it is never instantiated.
 */
final class AccessTag {
   private AccessTag() {
   }
}

/*
 * Keeps a ViewMapping between a source view and a target view, built from the constructor's
 * arguments, and answers node and edge lookups in both directions by delegating to it. When
 * setView installs a new view, the mapping is rebuilt.
 */
package f.R;

abstract class AbstractPortMapper extends ViewHelper
{
  final ViewMapping mapping;
  
  AbstractPortMapper( GraphView sourceView, f.f.ViewContext sourceViewContext, GraphView targetView )
  {
    super( (byte) 2 );
    mapping = new ViewMapping( sourceView, sourceViewContext, targetView );
  }
  
  public GraphView getSourceView()
  {
    return mapping.sourceView;
  }
  
  public GraphView getTargetView()
  {
    return mapping.targetView;
  }
  
  /**
   * Each lookup returns whatever the mapping's sourceOf or targetOf yields, with no further
   * checks.
   */
  public app.reflect.Node mapNodeToSource( app.reflect.Node target )
  {
    return mapping.sourceOf( target );
  }
  
  public app.reflect.Node mapNodeToTarget( app.reflect.Node source )
  {
    return mapping.targetOf( source );
  }
  
  public app.reflect.Edge mapEdgeToSource( app.reflect.Edge target )
  {
    return mapping.sourceOf( target );
  }
  
  public app.reflect.Edge mapEdgeToTarget( app.reflect.Edge source )
  {
    return mapping.targetOf( source );
  }
  
  void setView( GraphView view )
  {
    super.setView( view );
    // Refreshes the mapping after the base class has taken the new view.
    mapping.rebuild();
  }
}

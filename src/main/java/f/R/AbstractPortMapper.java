package f.R;

abstract class AbstractPortMapper extends y
{
  final Xd mapping;
  
  AbstractPortMapper( fe sourceView, f.f.ViewContext sourceViewContext, fe targetView )
  {
    // Passes byte 2 to the base class; the mapping holds the source and target views.
    super( (byte) 2 );
    mapping = new Xd( sourceView, sourceViewContext, targetView );
  }
  
  public fe getSourcePort()
  {
    return mapping.U;
  }
  
  public fe getTargetPort()
  {
    return mapping.T;
  }
  
  public app.reflect.Node mapNodeToSource( app.reflect.Node target )
  {
    return mapping.U( target );
  }
  
  public app.reflect.Node mapNodeToTarget( app.reflect.Node source )
  {
    return mapping.f( source );
  }
  
  public app.reflect.Edge mapEdgeToSource( app.reflect.Edge target )
  {
    return mapping.U( target );
  }
  
  public app.reflect.Edge mapEdgeToTarget( app.reflect.Edge source )
  {
    return mapping.f( source );
  }
  
  void f( fe port )
  {
    super.f( port );
    // Refreshes the mapping after the base class has taken the new port.
    mapping.f();
  }
}

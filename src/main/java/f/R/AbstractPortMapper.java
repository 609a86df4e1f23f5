package f.R;

abstract class AbstractPortMapper extends y
{
  final Xd mapping;
  
  AbstractPortMapper( fe sourceView, f.f.Q sourceViewContext, fe targetView )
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
  
  public app.reflect.s mapNodeToSource( app.reflect.s target )
  {
    return mapping.U( target );
  }
  
  public app.reflect.s mapNodeToTarget( app.reflect.s source )
  {
    return mapping.f( source );
  }
  
  public app.reflect.Y mapEdgeToSource( app.reflect.Y target )
  {
    return mapping.U( target );
  }
  
  public app.reflect.Y mapEdgeToTarget( app.reflect.Y source )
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

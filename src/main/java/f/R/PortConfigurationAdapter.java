package f.R;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Map;

/**
 * Adapts a configuration map to the port interfaces {@link PortContainsCheck},
 * {@link PortIntersectionCheck} and {@link PortPainter}.
 * <p>
 * Containment tests, intersection tests and painting are supported only if the
 * configuration map holds an implementation for {@link X2}, {@link xL} or
 * {@link To} respectively; otherwise the corresponding method throws an
 * {@link IllegalStateException}.
 * </p>
 * <p>
 * The colors and the label used for painting ports can be set and retrieved
 * through the methods of this class.
 * </p>
 */
public class PortConfigurationAdapter implements PortContainsCheck, PortIntersectionCheck, PortPainter {
  /**
   * The configuration name under which the painter is registered.
   */
  private static final String TEMPORARY_KEY = "y.view.PortConfigurationAdapter.TEMPORARY";

  /**
   * The key under which the port is stored in a configured painter.
   */
  private static final String PORT_KEY = "y.view.PortConfigurationAdapter.PORT";

  /**
   * The template from which painters are created.
   */
  private static final DebugFlags template = createTemplate();

  /**
   * Flag whether this instance is active or not.
   */
  private boolean active;
  
  /**
   * flag whether the configuration provides an implementation for containment tests.
   */
  private final boolean hasContainsTest;
  
  /**
   * flag whether the configuration provides an implementation for intersection tests.
   */
  private final boolean hasIntersectionTest;
  
  /**
   * flag whether the configuration provides an implementation for painting.
   */
  private final boolean hasPainter;
  
  /**
   * The painter created from the configuration map.
   */
  private final DebugFlags painter;

  /**
   * Creates an instance for the given configuration map.
   *
   * @param hints the configuration map
   */
  public PortConfigurationAdapter( final Map hints) {
    // The painter is built first; if the map has no XO entry, this call also puts a default one
    // into the caller's map.
    painter = createTemporaryPainter(hints);
    // Class objects are loaded lazily and cached in static fields. A missing class raises
    // NoClassDefFoundError.
    this.hasContainsTest = hasInstance(x2Class == null ? (x2Class = loadClass("f.R.X2")) : x2Class, hints);
    this.hasIntersectionTest = hasInstance(xLClass == null ? (xLClass = loadClass("f.R.xL")) : xLClass, hints);
    this.hasPainter = hasInstance(nodeSpecClass == null ? (nodeSpecClass = loadClass("f.R.To")) : nodeSpecClass, hints);
  }

  /**
   * Retrieves the active flag of this instance.
   *
   * @return true if this instance is active.
   */
  public boolean getActive() {
    return active;
  }

  /**
   * Specifies whether this instance is active.
   *
   * @param temporary <code>true</code> iff this instance is active.
   */
  public void setActive(final boolean temporary) {
    this.active = temporary;
  }

  /**
   * {@inheritDoc}
   *
   * @throws IllegalStateException iff the configuration provides no
   *                               containment test.
   */
  public boolean containsPoint(final Port port, final double x, final double y) {
    if (hasContainsTest) {
      return prepare(port).contains(x, y);
    } else {
      throw new IllegalStateException("No ContainsTest implementation");
    }
  }

  /**
   * {@inheritDoc}
   *
   * @throws IllegalStateException iff the configuration provides no
   *                               intersection test.
   */
  public boolean intersects(final Port port, final double x, final double y,
                            final double w, final double h, final Point2D rp) {
    if (hasIntersectionTest) {
      return prepare(port).intersects(x, y, w, h, rp);
    } else {
      throw new IllegalStateException("No IntersectionTest implementation.");
    }
  }

  /**
   * {@inheritDoc}
   *
   * @throws IllegalStateException iff the configuration provides no
   *                               implementation for painting.
   */
  public void paint(final Port port, final Graphics2D context) {
    if (hasPainter) {
      final DebugFlags config = prepare(port);
      // The painter's flag is set only while this adapter is active and Port.isDrawnSelected
      // reports true for the port and context.
      config.setSelected(getActive() && Port.isDrawnSelected(port, context));
      config.paint(context);
    } else {
      throw new IllegalStateException("No Painter implementation.");
    }
  }

  /**
   * Retrieves the color used to fill the representation of a port.
   *
   * @return the fill color for painting.
   * @see #setFillColor
   */
  public Color getFillColor() {
    return painter.getFillColor();
  }

  /**
   * Specifies the color used to fill the representation of a port.
   *
   * @param newColor the fill color to use for painting.
   * @see #getFillColor
   */
  public void setFillColor(final Color newColor) {
    painter.setFillColor(newColor);
  }

  /**
   * Retrieves the color used to paint the border of a port.
   *
   * @return the line color for painting the representation.
   * @see #setLineColor
   */
  public Color getLineColor() {
    return painter.getLineColor();
  }

  /**
   * Specifies the color used to paint the border of a port.
   *
   * @param newLine the line color to use for painting.
   * @see #getLineColor
   */
  public void setLineColor(final Color newLine) {
    painter.setLineColor(newLine);
  }

  /**
   * Retrieves the color used for the text of a port.
   *
   * @return the color for the text.
   * @see #setTextColor(Color)
   */
  public Color getTextColor() {
    return painter.getTextColor();
  }

  /**
   * Specifies the color used for the text of a port.
   *
   * @param newText the text color.
   * @see #getTextColor()
   */
  public void setTextColor(final Color newText) {
    painter.setTextColor(newText);
  }

  /**
   * Retrieves the label currently specified for rendering a port.
   *
   * @return the current {@link RealizerLabel} instance.
   * @see #setLabel(RealizerLabel)
   */
  public RealizerLabel getLabel() {
    return painter.getLabel();
  }

  /**
   * Specifies the label used for rendering a port.
   *
   * @param label the {@link RealizerLabel} instance to use.
   * @see #getLabel()
   */
  public void setLabel(final RealizerLabel label) {
    painter.setLabel(label);
  }

  /**
   * Creates a copy of the given painter that is configured for the given port.
   *
   * @param cm   the painter to copy.
   * @param port the port that is to be represented.
   * @return the configured painter.
   */
  protected DebugFlags configure(final DebugFlags cm, final Port port) {
    // Every call works on a fresh copy, so one port's settings never leak into the shared painter.
    final ClassRefCache config = new ClassRefCache(cm);
    config.setProperty(PORT_KEY, port);
    config.setFrame(Port.getBounds(port));
    config.setSelected(getActive() && port.isSelected());
    return config;
  }

  /**
   * Configures the painter of this instance for the specified port.
   *
   * @param port the port to be represented.
   * @return a {@link DebugFlags} instance.
   */
  private DebugFlags prepare(final Port port) {
    return configure(painter, port);
  }

  /**
   * Creates the template painter without size, colors and labels.
   *
   * @return the template painter.
   */
  private static DebugFlags createTemplate() {
    final ClassRefCache cm = new ClassRefCache();
    cm.setSize(0.0, 0.0);
    cm.setFillColor(null);
    cm.setLineColor(null);
    cm.setTextColor(null);
    // Removes every entry of the template, because each removal shortens the list, leaving it
    // without labels.
    while (cm.labelCount() > 0) {
      cm.removeLabel(cm.getLabel(0));
    }
    return cm;
  }

  /**
   * Creates the painter from the template and the given configuration map.
   *
   * @param config the configuration map
   */
  private static DebugFlags createTemporaryPainter(final Map config) {
    // use a default implementation if the map has none
    if ( !hasInstance(xOClass == null ? (xOClass = loadClass("f.R.XO")) : xOClass, config)) {
      // This changes the map the caller passed in.
      config.put(xOClass == null ? (xOClass = loadClass("f.R.XO")) : xOClass, new DefaultPortSpec());
    }
    final ClassRefCache reg = new ClassRefCache(template);
    // Registers the configuration under TEMPORARY_KEY and applies it to a copy of the template.
    RealizerConfigRegistry.applyConfigWithMap(reg, TEMPORARY_KEY, config);
    return reg;
  }

  /**
   * @param clazz the type to look up
   * @return true iff the map holds an instance of the given type under that type.
   */
  private static boolean hasInstance(final Class clazz, final Map configuration) {
    // A key whose value is not an instance of its class counts as absent, and so does a null
    // value.
    return clazz.isInstance(configuration.get(clazz));
  }

  static Class loadClass(final String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class x2Class;
  static Class xLClass;
  static Class nodeSpecClass;
  static Class xOClass;
}

package f.R;

/**
 * A named bundle of realizer specs, one slot per spec type.
 */
class RealizerConfig {
    final String name;
    To nodeSpec;
    Uk edgeSpec;
    TI labelSpec;
    XO portSpec;
    X2 arrowSpec;
    xL bendSpec;
    oL shapeSpec;
    j viewSpec;
    I nodeStyle;
    ep groupSpec;
    tT textSpec;
    f.R.f.N itemStyle;
    oo edgeStyle;
    eD updater;
    _p layoutSpec;
    TW selectionSpec;
    oS decorationSpec;

    /**
     * Only the name is set; every spec slot starts null.
     */
    RealizerConfig(final String name) {
        this.name = name;
    }
}

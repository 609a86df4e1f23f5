package diagram.base;

/**
 * A {@link DataProvider} whose values can be set.
 */
public interface DataMap extends DataProvider {
    void set(Object key, Object value);

    /**
     * Boolean counterpart of set; getBool reads keys holding Boolean.TRUE as true.
     */
    void setBool(Object key, boolean value);
}

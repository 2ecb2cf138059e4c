// Stand-in for AndroidX's SimpleArrayMap (popup/MenuPresenter caches its menu-item wrappers in one).
package collection;

/**
 * A HashMap, unlike SimpleArrayMap, which is no java.util.Map.
 */
public class LookupMap extends java.util.HashMap<Object, Object> {
}

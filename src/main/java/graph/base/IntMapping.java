package graph.base;

/**
 * Maps keys to objects or to int values.
 */
public interface IntMapping {
    Object get(Object key);

    int getInt(Object key);
}

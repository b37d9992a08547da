/*
 * Lets an item be written as a single key string and rebuilt by a KeyParser.
 */
package app.push.transmission;

public interface KeyedItem {

    public interface KeyParser<T> {
        T parse(String key);
    }

    String key();
}

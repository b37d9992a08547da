/*
 * Objects write themselves into a JsonPacker, and an Unpacker rebuilds them from one.
 */
package app.push.transmission;

public interface Packable {

    public interface Unpacker<T> {
        T unpack(JsonPacker packer);
    }

    void pack(JsonPacker packer);
}

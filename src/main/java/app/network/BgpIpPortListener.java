/*
 * Callback interface with one method that receives an int, a string and another int.
 */
package app.network;

public interface BgpIpPortListener {
    void getBgpIpPort(int i, String str, int i2);
}

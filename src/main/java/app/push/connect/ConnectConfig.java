/*
 * Holds a connect request body and moves it to or from a JsonPacker as four values in a fixed
 * order: timestamp, type, version, enabled.
 */
package app.push.connect;

import app.push.transmission.JsonPacker;
import app.push.transmission.Packable;

import org.json.JSONException;

public final class ConnectConfig implements Packable {
  public static final Unpacker<ConnectConfig> CREATOR = new ConnectConfigCreator();
  private long timestamp;
  private int type;
  private int version;
  private boolean enabled;

  public ConnectConfig(int type, boolean enabled) {
    this.type = type;
    // This form leaves timestamp at 0 and marks the body as version 1, while the timed form marks
    // it as version 2.
    this.version = 1;
    this.enabled = enabled;
  }

  public ConnectConfig(long timestamp, int type, boolean enabled) {
    this.timestamp = timestamp;
    this.type = type;
    this.version = 2;
    this.enabled = enabled;
  }

  @Override
  public final void pack(JsonPacker packer) {
    packer.putLong(this.timestamp);
    packer.putInt(this.type);
    packer.putInt(this.version);
    packer.putBoolean(this.enabled);
  }

  /**
   * Reads the fields in the order pack writes them, and rethrows any JSONException unchecked.
   */
  public ConnectConfig(JsonPacker packer) {
    try {
      this.timestamp = packer.getLong();
      this.type = packer.getInt();
      this.version = packer.getInt();
      this.enabled = packer.getBoolean();
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
  }
}

/*
 * Unpacker for StatusResponse. Any exception raised while reading is caught and logged with code
 * 8101 and its message, and null is returned instead.
 */
package app.push.connect;

import app.push.transmission.JsonPacker;
import app.push.transmission.Packable;

import com.vivo.push.util.LogUtil;

final class StatusResponseCreator implements Packable.Unpacker {
  @Override
  public final Packable unpack(JsonPacker packer) {
    return readStatus(packer);
  }

  private static StatusResponse readStatus(JsonPacker packer) {
    try {
      return new StatusResponse(packer);
    } catch (Exception e) {
      LogUtil.e(8101, e.getMessage());
      return null;
    }
  }
}

/*
 * Unpacker behind ConnectConfig.CREATOR that builds each instance through the reading constructor.
 */
package app.push.connect;

import app.push.transmission.JsonPacker;
import app.push.transmission.Packable;

final class ConnectConfigCreator implements Packable.Unpacker {
	@Override
	public final Packable unpack(JsonPacker packer) {
		return new ConnectConfig(packer);
	}
}

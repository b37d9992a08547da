/*
 * Request with code 2022 that carries a ConnectConfig body. Its reply is decoded as a
 * StatusResponse, which is null when decoding fails.
 */
package app.push.connect;

import app.push.transmission.JsonPacker;
import app.push.transmission.Packable;
import app.push.request.PushRequest;

public final class PushMessageRequest extends PushRequest {
	   protected PushMessageRequest(ConnectConfig body) {
	        super(2022, body);
	    }

	    @Override
	    public final Packable createResponse(JsonPacker packer) {
	        return StatusResponse.CREATOR.unpack(packer);
	    }
}

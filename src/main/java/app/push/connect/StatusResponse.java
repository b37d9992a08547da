/*
 * Reply that carries a single int status, read from and written to a JsonPacker.
 */
package app.push.connect;

import app.push.transmission.JsonPacker;
import app.push.transmission.Packable;

import org.json.JSONException;

public final class StatusResponse implements Packable {
    public static final Unpacker<StatusResponse> CREATOR = new StatusResponseCreator();
    private int status;

    @Override
    public final void pack(JsonPacker packer) {
        packer.putInt(this.status);
    }

    /**
     * Reads one int. A JSONException goes to the caller, and StatusResponseCreator turns it into
     * null.
     */
    public StatusResponse(JsonPacker packer) throws JSONException {
        this.status = packer.getInt();
    }

    public final int getStatus() {
        return this.status;
    }
}

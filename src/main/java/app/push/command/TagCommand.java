/*
 * Add-or-remove tag request tied to a string id. A true add flag selects code 2004, and a false
 * one selects 2005.
 */
package app.push.command;

import app.push.manager.PushParams;

import java.io.Serializable;
import java.util.ArrayList;

public final class TagCommand extends StringIdCommand {
	private ArrayList<String> tags;

	public TagCommand(boolean add, String id, ArrayList<String> tags) {
		super(add ? 2004 : 2005, id);
		this.tags = tags;
	}

	@Override
	protected final void writeParams(PushParams params) {
		super.writeParams(params);
		// The list is written as a Serializable, but readParams reads it back with
		// getStringArrayList under the same "tags" key.
		params.putSerializable("tags", (Serializable) this.tags);
	}

	@Override
	protected final void readParams(PushParams params) {
		super.readParams(params);
		this.tags = params.getStringArrayList("tags");
	}

	@Override
	public final String toString() {
		return "TagCommand";
	}
}

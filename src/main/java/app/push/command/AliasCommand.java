/*
 * Carries an add-or-remove alias request with a string id and a list of tags. The tags are stored
 * under the "tags" key after whatever the base class writes for the id.
 */
package app.push.command;

import app.push.manager.PushParams;

import java.util.ArrayList;

public final class AliasCommand extends StringIdCommand {
	private ArrayList<String> tags;

	public AliasCommand(boolean add, String id, ArrayList<String> tags) {
		// A true add flag selects code 2002; a false one selects 2003.
		super(add ? 2002 : 2003, id);
		this.tags = tags;
	}

	@Override
	public final void writeParams(PushParams params) {
		super.writeParams(params);
		params.putStringArrayList("tags", this.tags);
	}

	@Override
	public final void readParams(PushParams params) {
		super.readParams(params);
		this.tags = params.getStringArrayList("tags");
	}

	@Override
	public final String toString() {
		return "AliasCommand:" + describe();
	}
}

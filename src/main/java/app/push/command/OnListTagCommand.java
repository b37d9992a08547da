/*
 * Command 8 that carries a tag list under tags_list after the AppCommand fields. getTags returns
 * the held list itself, which is null until readParams fills it.
 */
package app.push.command;

import app.push.manager.PushParams;

import java.util.ArrayList;

public final class OnListTagCommand extends AppCommand {
	private ArrayList<String> tags;

	public OnListTagCommand() {
		super(8);
	}

	public final ArrayList<String> getTags() {
		return this.tags;
	}

	@Override
	protected final void writeParams(PushParams params) {
		super.writeParams(params);
		params.putStringArrayList("tags_list", this.tags);
	}

	@Override
	protected final void readParams(PushParams params) {
		super.readParams(params);
		this.tags = params.getStringArrayList("tags_list");
	}

	@Override
	public final String toString() {
		return "OnListTagCommand";
	}

}

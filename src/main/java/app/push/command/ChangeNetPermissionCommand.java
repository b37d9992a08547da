/*
 * Command with code 0 and no payload of its own. Both parameter hooks are empty, so nothing is
 * added beyond the base class state.
 */
package app.push.command;

import app.push.manager.PushCommand;
import app.push.manager.PushParams;

public final class ChangeNetPermissionCommand extends PushCommand {

	@Override
	protected final void readParams(PushParams params) {
	}

	@Override
	public final String toString() {
		return "ChangeNetPromissCommand";
	}

	protected ChangeNetPermissionCommand() {
		super(0);
	}

	@Override
	protected final void writeParams(PushParams params) {
	}
}

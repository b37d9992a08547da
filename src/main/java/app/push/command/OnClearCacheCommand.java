/*
 * Command 9 with no payload of its own. Both hooks only delegate to AppCommand, so everything it
 * exchanges comes from the base class.
 */
package app.push.command;

import app.push.manager.PushParams;

public final class OnClearCacheCommand extends AppCommand {
	public OnClearCacheCommand() {
		super(9);
	}

	@Override
	protected final void writeParams(PushParams params) {
		super.writeParams(params);
	}

	@Override
	protected final void readParams(PushParams params) {
		super.readParams(params);
	}

	@Override
	public final String toString() {
		return "OnClearCacheCommand";
	}

}

/*
 * Command with code 0 that carries one integer switch flag under APP_CLIENT_SWITCH_FLAG. Call
 * setSwitchFlag before writing.
 */
package app.push.command;

import app.push.manager.PushCommand;
import app.push.manager.PushParams;

public final class DefaultCommand extends PushCommand {
	private int switchFlag;

	public DefaultCommand() {
		super(0);
	}

	public final void setSwitchFlag(int flag) {
		this.switchFlag = flag;
	}

	@Override
	protected final void writeParams(PushParams params) {
		// A null params object is skipped instead of throwing.
		if (params != null) {
			params.putInt("APP_CLIENT_SWITCH_FLAG", this.switchFlag);
		}
	}

	@Override
	protected final void readParams(PushParams params) {
		if (params != null) {
			// If the key is absent, the flag reads as 0.
			this.switchFlag = params.getInt("APP_CLIENT_SWITCH_FLAG", 0);
		}
	}

	@Override
	public final String toString() {
		return "DefaultCommand";
	}

}

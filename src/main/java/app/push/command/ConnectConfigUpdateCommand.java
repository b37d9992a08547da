/*
 * Command with code 2001 that adds no keys of its own. Both parameter hooks are empty, so only
 * base class handling applies when it is exchanged.
 */
package app.push.command;

import app.push.manager.PushCommand;
import app.push.manager.PushParams;

/**
 * 连接配置更新
 */
public final class ConnectConfigUpdateCommand extends PushCommand {

	public ConnectConfigUpdateCommand() {
		super(2001);
	}

	@Override
	protected final void writeParams(PushParams params) {
	}

	@Override
	protected final void readParams(PushParams params) {
	}

	@Override
	public final String toString() {
		return "ConnectConfigUpdateCommand";
	}

}

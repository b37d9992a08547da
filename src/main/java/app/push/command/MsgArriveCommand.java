/*
 * Command 2013 that reports a message arrival by its tag, with optional node info. The three
 * constructors chain, and each one adds one field on top of the previous one.
 */
package app.push.command;

import app.push.manager.PushCommand;
import app.push.manager.PushParams;

import android.text.TextUtils;

public final class MsgArriveCommand extends PushCommand {
	private String msgTag;
	private String nodeInfo;

	public MsgArriveCommand() {
		super(2013);
	}

	public MsgArriveCommand(String msgTag) {
		this();
		this.msgTag = msgTag;
	}

	public MsgArriveCommand(String msgTag, String nodeInfo) {
		this(msgTag);
		this.nodeInfo = nodeInfo;
	}

	@Override
	protected final void writeParams(PushParams params) {
		params.putString("MsgArriveCommand.MSG_TAG", this.msgTag);
		// Node info is written only when it is non-empty. An empty or null value therefore leaves
		// the key absent, and reading gets whatever getString gives for a missing key.
		if (!TextUtils.isEmpty(this.nodeInfo)) {
			params.putString("MsgArriveCommand.NODE_INFO", this.nodeInfo);
		}
	}

	@Override
	protected final void readParams(PushParams params) {
		this.msgTag = params.getString("MsgArriveCommand.MSG_TAG");
		this.nodeInfo = params.getString("MsgArriveCommand.NODE_INFO");
	}
}

/*
 * Command 2016 that carries two integers, dispatch area and dispatch environment. They are stored
 * under key_dispatch_* keys after the AppCommand fields.
 */
package app.push.command;

import app.push.manager.PushParams;

public final class OnDispatchConfigCommand extends AppCommand {
	/**
	 * Both values start at -1, so a freshly built command that is written sends -1 for each.
	 */
	private int dispatchArea = -1;
	private int dispatchEnvironment = -1;

	public OnDispatchConfigCommand() {
		super(2016);
	}

	@Override
	protected final void writeParams(PushParams params) {
		super.writeParams(params);
		params.putInt("key_dispatch_environment", this.dispatchEnvironment);
		params.putInt("key_dispatch_area", this.dispatchArea);
	}

	@Override
	protected final void readParams(PushParams params) {
		super.readParams(params);
		// A missing key reads as 1, not as the -1 field default. For example, reading from params
		// without these keys yields 1 and 1.
		this.dispatchEnvironment = params.getInt("key_dispatch_environment", 1);
		this.dispatchArea = params.getInt("key_dispatch_area", 1);
	}

	public final int getDispatchEnvironment() {
		return this.dispatchEnvironment;
	}

	public final int getDispatchArea() {
		return this.dispatchArea;
	}

}

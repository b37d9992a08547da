/*
 * Holds the result of a bind as four strings: app id, client id, client token and the token's
 * validity period. They are exchanged under matching snake_case keys after the AppCommand base
 * fields.
 */
package app.push.command;

import app.push.manager.PushParams;

public final class OnBindCommand extends AppCommand {
	private String appId;
	private String clientId;
	private String clientToken;
	private String tokenValidityPeriod;

	/**
	 * The caller supplies the command code, so this one class can stand for more than one code.
	 */
	public OnBindCommand(int command) {
		super(command);
	}

	public final String getAppId() {
		return this.appId;
	}

	public final String getClientToken() {
		return this.clientToken;
	}

	public final String getTokenValidityPeriod() {
		return this.tokenValidityPeriod;
	}

	@Override
	protected final void writeParams(PushParams params) {
		// Base fields go first on both write and read, so the subclass keys always sit on top of
		// the same base layout.
		super.writeParams(params);
		params.putString("app_id", this.appId);
		params.putString("client_id", this.clientId);
		params.putString("client_token", this.clientToken);
		params.putString("client_token_validity_period", this.tokenValidityPeriod);
	}

	@Override
	protected final void readParams(PushParams params) {
		super.readParams(params);
		this.appId = params.getString("app_id");
		this.clientId = params.getString("client_id");
		this.clientToken = params.getString("client_token");
		this.tokenValidityPeriod = params.getString("client_token_validity_period");
	}

	@Override
	public final String toString() {
		return "OnBindCommand";
	}

}

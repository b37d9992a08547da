/*
 * Runnable that checks the connector state. When the state is 0, it sends an untimed ConnectConfig
 * holding the current connect type and switch setting, wrapped in a request with a 3000 ms limit.
 */
package app.push.connect;

import app.push.manager.StateListener;

import app.push.request.RequestDispatcher;
import app.push.request.TimeoutRequest;

import android.content.Context;

import com.vivo.push.util.NetworkUtil;

final class ConnectTask implements Runnable {
	final PushConnector connector;
	final Context context;
	final StateListener callback;

	ConnectTask(PushConnector connector, Context context, StateListener callback) {
		this.connector = connector;
		this.context = context;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		int state = PushConnector.checkState(this.context);
		// A nonzero state goes to the callback, and no request is sent.
		if (state != 0) {
			this.callback.onStateChanged(state);
			return;
		}
		boolean isStart = PushConnector.isSwitchOn(this.context);

		PushMessageRequest request = new PushMessageRequest(new ConnectConfig(NetworkUtil.getConnectType(), isStart));
		RequestDispatcher.getInstance().add(new TimeoutRequest<>(request, new ConnectResultHandler(this), 3000L));
	}

}

/*
 * Runs the same flow as ConnectTask, but builds the ConnectConfig with the stored timeout in its
 * timestamp field. The body therefore goes out as version 2, and the reply is handled by
 * TimeoutResultHandler.
 */
package app.push.connect;

import app.push.manager.StateListener;

import app.push.request.RequestDispatcher;
import app.push.request.TimeoutRequest;

import android.content.Context;

import com.vivo.push.util.NetworkUtil;

final class TimedConnectTask implements Runnable {
	final PushConnector connector;
	final Context context;
	final StateListener callback;
	final long timeout;

	TimedConnectTask(PushConnector connector, Context context,
			StateListener callback, long timeout) {
		this.connector = connector;
		this.context = context;
		this.callback = callback;
		this.timeout = timeout;
	}

	@Override
	public void run() {
		int state = PushConnector.checkState(this.context);
		// A nonzero state is reported to the callback and ends the task before any request is
		// built.
		if (state != 0) {
			this.callback.onStateChanged(state);
			return;
		}
		boolean isStart = PushConnector.isSwitchOn(this.context);
		PushMessageRequest request = new PushMessageRequest(new ConnectConfig(
				this.timeout, NetworkUtil.getConnectType(), isStart));
		RequestDispatcher.getInstance().add(
				new TimeoutRequest<>(request, new TimeoutResultHandler(this),
						3000L));
	}

}

/*
 * Moves an extension push message as a positional JSON array under extension_msg_v1. On write, a
 * RemoteNotificationContent given through setExtensionMessage is flattened into seven entries; the
 * image and two timestamps go under their own keys. On read, the array is parsed back into a
 * RemoteNotificationInfo that is stamped with the message id, and the local arrival time is
 * recorded. Call the setters before writeParams, and call getNotificationInfo only after
 * readParams.
 */
package app.push.command;

import app.push.manager.PushParams;
import app.push.notification.RemoteNotificationContent;
import app.push.notification.RemoteNotificationInfo;

import com.vivo.push.util.LogUtil;

import org.json.JSONArray;

public final class OnExtensionPushCommand extends MessageCommand {
	protected RemoteNotificationContent extensionMessage;
	private String extensionMsgJson;
	private long arriveTime;
	private long sendTime;
	private int timeoutTime;

	protected RemoteNotificationInfo notificationInfo;

	public OnExtensionPushCommand() {
		super(2024);
	}

	@Override
	protected final void readParams(PushParams params) {
		super.readParams(params);
		this.extensionMsgJson = params.getString("extension_msg_v1");
		// Parsing returns null on any failure, so notificationInfo may be null and callers of
		// getNotificationInfo must check for it.
		this.notificationInfo = jsonToNotificationInfo(this.extensionMsgJson);
		RemoteNotificationInfo info = this.notificationInfo;
		if (info != null) {
			info.setMsgId(getMsgId());
		}
		// The arrive time is taken from the local clock when the command is read, replacing any
		// earlier value.
		this.arriveTime = System.currentTimeMillis();
		// Defaults to 10 when the sender left out timeout_time.
		this.timeoutTime = params.getInt("timeout_time", 10);
		LogUtil.i("OnExtensionPushCommand",
				"onReceive msgId:" + getMsgId());
	}

	@Override
	protected final void writeParams(PushParams params) {
		super.writeParams(params);
		// The send time is stamped from the current clock on every write.
		this.sendTime = System.currentTimeMillis();
		// With no content object an empty string is written. Parsing an empty string throws in
		// JSONArray, so the reader gets a null info.
		String json = "";
		if (this.extensionMessage != null) {
			// The entry order is the wire format: 0 show flag, 1 title, 2 body, 3 badge operate
			// type, 4 badge number, 5 click type, 6 click URL. jsonToNotificationInfo reads the
			// same indices.
			JSONArray array = new JSONArray();
			array.put(this.extensionMessage.isShowNotification());
			array.put(this.extensionMessage.getTitle());
			array.put(this.extensionMessage.getBody());
			array.put(this.extensionMessage.getBadgeOperateType());
			array.put(this.extensionMessage.getBadgeNum());
			array.put(this.extensionMessage.getClickType());
			array.put(this.extensionMessage.getClickUrl());
			json = array.toString();
		}
		params.putString("extension_msg_v1", json);
		if (this.extensionMessage != null
				&& this.extensionMessage.getImage() != null) {
			params.putString("extension_image",
					this.extensionMessage.getImage());
		}
		// This is whatever setArriveTime or the last read stored; on a fresh instance it is 0.
		params.putLong("extension_arrive_client_time", this.arriveTime);
		params.putLong("extension_send_time", this.sendTime);
	}

	public final String getExtensionMsgJson() {
		return this.extensionMsgJson;
	}

	public final RemoteNotificationInfo getNotificationInfo() {
		return this.notificationInfo;
	}

	public final void setExtensionMessage(
			RemoteNotificationContent content) {
		this.extensionMessage = content;
	}

	public final long getArriveTime() {
		return this.arriveTime;
	}

	public final void setArriveTime(long time) {
		this.arriveTime = time;
	}

	public final void setSendTime(long time) {
		this.sendTime = time;
	}

	public final int getTimeoutTime() {
		return this.timeoutTime;
	}

	// Parses the positional JSON array; the last two entries are optional
	private static RemoteNotificationInfo jsonToNotificationInfo(String json) {
		RemoteNotificationInfo info = new RemoteNotificationInfo();
		try {
			JSONArray array = new JSONArray(json);
			info.setShowNotification(array.getInt(0));
			info.setTitle(array.getString(1));
			info.setBody(array.getString(2));
			info.setBadgeOperateType(array.getString(3));
			info.setBadgeNum(array.getString(4));
			info.setClickType(array.getLong(5));
			info.setClickUrl(array.getInt(6));
			// Entries 7 and 8 exist only in longer arrays. The writer above emits exactly seven,
			// so these stay unset for its output.
			if (array.length() > 7) {
				info.setExtraContent(array.getString(7));
			}
			if (array.length() > 8) {
				info.setExtraInfo(array.getString(8));
			}
			return info;
		} catch (Exception e) {
			LogUtil.e("OnExtensionPushCommand", "jsonToNotificationInfo error", e);
			return null;
		}
	}

}

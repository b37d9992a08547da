/*
 * Parses an XML order-query reply into a transaction id and an integer state, returning null when
 * the input is blank or the parse fails.
 */
package com.ld.pay.entry;

import android.util.Xml;

import java.io.ByteArrayInputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * 订单查询结果
 *
 */
public class Query{

	public String transactionID; //订单号
	public int state; //订单状态

	/**
	 * Walks the pull-parser events once. A Query is created only on an ldmnq start tag, and state
	 * or transactionID tags count only after one, so any that come earlier are ignored. A later
	 * ldmnq tag starts a new, empty result.
	 */
	public static Query readXmlDataQuery(String xml) {
		ByteArrayInputStream inputStream = null;
		Query query = null;
		try {
			if (xml != null && !xml.trim().equals("")) {
				inputStream = new ByteArrayInputStream(xml.getBytes());
				XmlPullParser pullParser = Xml.newPullParser();
				pullParser.setInput(inputStream, "utf-8");
				int eventType = pullParser.getEventType();
				while(eventType != XmlPullParser.END_DOCUMENT){
					String name = pullParser.getName();
					switch(eventType){
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						if(name != null && "ldmnq".trim().equals(name)){
							query = new Query();
						}else if(name != null && "state".trim().equals(name)){
							if(query != null){
								// Non-numeric state text throws NumberFormatException, which the
								// catch below turns into a null result.
								query.state = Integer.valueOf(pullParser.nextText());
							}
						}else if(name != null && "transactionID".trim().equals(name)){
							if(query != null){
								query.transactionID = pullParser.nextText();
							}
						}
						break;
					case XmlPullParser.END_TAG:
						break;
					}
					eventType = pullParser.next();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failed parse yields no result
			query = null;
		}finally
		{
			if(inputStream!=null){
				try {
					inputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return query;
	}
}

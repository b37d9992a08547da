/*
 * Turns a server's XML reply into a single Result that the payment classes read fields from. Each
 * of the three static readers walks the document with Android's pull parser. It creates the Result
 * when it meets an ldmnq start tag, then fills fields from later tags, either from the attributes
 * of a state tag or from the text of named child elements. A reader returns null for null or blank
 * input, or when no ldmnq tag is reached. Parse errors are printed and swallowed rather than
 * thrown, so callers must check for null and for fields left unset.
 */
package com.ld.pay.entry;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;

public class Result implements Serializable {
	public String billno;
	public String out_order_id;
	public String token_id;
	public String rand;
	public String key;
	public String content;
	public String status;
	public String msg;
	public String tn;
	public String sign;
	public String version_code;
	public String referer;

	public String wxId;
	public String wxPartnerId;
	public String wxPrepayId;
	public String wxPackageValue;
	public String wxNonceStr;
	public String wxTimeStamp;
	public String wxSign;

	/**
	 * Stays -1 until a state tag carries a value attribute, so -1 means no code was received.
	 */
	public int resultCode = -1;
	public String bargainor_id;// 商编
	/**
	 * Starts empty rather than null and only changes when a desc attribute is present.
	 */
	public String message = "";
	public String scanUrl;// 扫码链接
	/**
	 * 支付宝 返回 orderString
	 */
	public String orderString;

	/**
	 * Reads the WeChat prepay attributes, result code, message, scan link, orderString and referer
	 * from the state tag's attributes; attribute names not listed below are ignored.
	 */
	public static Result readXmlDataWx(String xml) {
		Result ny = null;
		if (xml == null) {
			return ny;
		}
		// Whitespace-only input is treated like null and yields null without starting the parser.
		if (xml.trim().equals("")) {
			return ny;
		}
		ByteArrayInputStream tInputStringStream = null;
		try {
			tInputStringStream = new ByteArrayInputStream(xml.getBytes());
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(tInputStringStream, "utf-8");
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = parser.getName();
				if (eventType == XmlPullParser.START_TAG) {
					// Each ldmnq start tag creates a new Result, so a second one discards anything
					// already filled in.
					if (name != null && ("ldmnq").trim().equals(name)) {
						ny = new Result();
					}

					// The ldmnq tag must come before state: otherwise ny is still null, the field
					// write throws, the catch prints it and null is returned.
					if (name != null && ("state").trim().equals(name)) {
						int size = parser.getAttributeCount();
						for (int i = 0; i < size; i++) {
							String attrName = parser.getAttributeName(i);
							String attrValue = parser.getAttributeValue(i);
							// 微信
							if ("appid".equals(attrName)) {
								ny.wxId = attrValue;
							} else if ("prepayid".equals(attrName)) {
								ny.wxPrepayId = attrValue;
							} else if ("partnerid".equals(attrName)) {
								ny.wxPartnerId = attrValue;
							} else if ("package".equals(attrName)) {
								ny.wxPackageValue = attrValue;
							} else if ("noncestr".equals(attrName)) {
								ny.wxNonceStr = attrValue;
							} else if ("timestamp".equals(attrName)) {
								ny.wxTimeStamp = attrValue;
							} else if ("sign".equals(attrName)) {
								ny.wxSign = attrValue;
							} else if ("value".equals(attrName)) {
								// A non-numeric value such as "ok" makes Integer.valueOf throw;
								// the catch stops parsing and the Result is returned with only the
								// attributes read before it.
								ny.resultCode = Integer.valueOf(attrValue);
							} else if ("desc".equals(attrName)) {
								ny.message = attrValue;
							}
							// 微信扫码
							else if ("code__url".equals(attrName)) {
								ny.scanUrl = attrValue;
							}else if("orderString".equals(attrName)){
								ny.orderString = attrValue;
							} else if ("referer".equals(attrName)) {
								ny.referer = attrValue;
							}

						}
					}
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (tInputStringStream != null) {
				try {
					tInputStringStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Holds whatever was built before any exception, or null if no ldmnq tag was reached.
		return ny;
	}

	/**
	 * Unlike the other two readers, takes status, billno, out_order_id and msg from element text,
	 * e.g. <status>1</status> gives status "1".
	 */
	public static Result readXmlDataCashCoupon(String xml) {
		Result ny = null;
		if (xml == null) {
			return ny;
		}
		if (xml.trim().equals("")) {
			return ny;
		}
		ByteArrayInputStream tInputStringStream = null;
		try {
			tInputStringStream = new ByteArrayInputStream(xml.getBytes());
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(tInputStringStream, "utf-8");
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = parser.getName();
				if (eventType == XmlPullParser.START_TAG) {
					if (name != null && ("ldmnq").trim().equals(name)) {
						ny = new Result();

					} else if (name != null && ("status").trim().equals(name)) {
						// nextText reads the element's text and leaves the parser on its end tag,
						// which the next() call at the bottom of the loop then steps past.
						ny.status = parser.nextText();
					} else if (name != null && ("billno").trim().equals(name)) {
						ny.billno = parser.nextText();
					} else if (name != null
							&& ("out_order_id").trim().equals(name)) {
						ny.out_order_id = parser.nextText();
					} else if (name != null && ("msg").trim().equals(name)) {
						ny.msg = parser.nextText();
					}
				}

				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (tInputStringStream != null) {
				try {
					tInputStringStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return ny;
	}

	/**
	 * Same walk as readXmlDataWx but keeps only orderString, value, desc, code__url and referer
	 * from the state tag.
	 */
	public static Result readXmlDataAlipay(String xml) {
		Result ny = null;
		if (xml == null) {
			return ny;
		}
		if (xml.trim().equals("")) {
			return ny;
		}
		ByteArrayInputStream tInputStringStream = null;
		try {
			tInputStringStream = new ByteArrayInputStream(xml.getBytes());
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(tInputStringStream, "utf-8");
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = parser.getName();
				if (eventType == XmlPullParser.START_TAG) {
					if (name != null && ("ldmnq").trim().equals(name)) {
						ny = new Result();

					}
					if (name != null && ("state").trim().equals(name)) {
						int size = parser.getAttributeCount();
						for (int i = 0; i < size; i++) {
							String attrName = parser.getAttributeName(i);
							String attrValue = parser.getAttributeValue(i);
							if ("orderString".equals(attrName)) {
								ny.orderString = attrValue;
							} else if ("value".equals(attrName)) {
								ny.resultCode = Integer.valueOf(attrValue);
							} else if ("desc".equals(attrName)) {
								ny.message = attrValue;
							}
							else if ("code__url".equals(attrName)) {
								ny.scanUrl = attrValue;
							}else if ("referer".equals(attrName)) {
								ny.referer = attrValue;
							}
						}
					}
				}

				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (tInputStringStream != null) {
				try {
					tInputStringStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return ny;
	}
	
}

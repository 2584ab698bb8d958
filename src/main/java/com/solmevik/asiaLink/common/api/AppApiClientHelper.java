/*
 * Turns server error codes into text for the user, then shows it, logs it, or both. A code string
 * may hold two comma-separated codes, and each is looked up with getErrorMsgByLang. That method
 * reads the Realm error table first and falls back to the bundled error_info.xml asset through
 * getLocalErrorMess and parseXml. In both sources it picks the English, simplified or traditional
 * Chinese text from the app's language code. doErrorMess shows the text as a dialog or toast only
 * while the calling screen is in front, whereas getErrorMess returns the text to the caller.
 */
package com.solmevik.asiaLink.common.api;

import android.content.Context;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.ErrorMsgBean;
import com.solmevik.asiaLink.common.util.DialogHelp;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.util.ToastUtil;
import com.solmevik.asiaLink.frame.activity.AppActivity;
import com.solmevik.asiaLink.frame.activity.AppMainActivity;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppApiClientHelper {

	/**
	 * errorMessFlag 0 means look up the code's text; any other value shows the given message
	 * unchanged. Example: errCode "E01,500" first tries E01, then 500, and if neither has text it
	 * shows "E01,500:" plus the message and writes it to the log.
	 */
	public static void doErrorMess(Context ctx, int errorMessFlag,String errCode, String message,boolean  isDialog) {
		boolean isFront= true;
		boolean isLogged = false;

		// Display is suppressed when ctx is an AppActivity or AppMainActivity whose isFront is
		// false; any other Context counts as in front, and logging below still happens either way.
		if(((ctx instanceof AppActivity)&&!((AppActivity)ctx).isFront)||
				((ctx instanceof  AppMainActivity)&&!((AppMainActivity)ctx).isFront))
			isFront=false;

		if(errCode==null)
			errCode = "";
		if(message==null)
			message = "";
		if(errCode.isEmpty()){
			if(isFront)
				showMessage(ctx, message, isDialog);
		}else if(errorMessFlag == 0) {
			try {
				String[] strArr = errCode.split(",");
				String mess = getErrorMsgByLang(ctx, strArr[0]);
				if (mess != null && !mess.isEmpty()) {
					if(isFront)
						showMessage(ctx, mess, isDialog);
				} else if (1 < strArr.length) {
					mess = getErrorMsgByLang(ctx, strArr[1]);
					if (mess != null && !mess.isEmpty()) {
						if(isFront)
							showMessage(ctx, mess, isDialog);
					} else {
						if(isFront)
							showMessage(ctx, errCode+":" + message, isDialog);
						DataHandle.writeLogMess(errCode,message);
					}
				} else {
					if(isFront)
						showMessage(ctx, errCode+":" + message, isDialog);
					DataHandle.writeLogMess(errCode,message);
					// isLogged keeps the final check below from logging this single code a second
					// time.
					isLogged = true;
				}
			}catch(Exception e) {
				if(isFront)
					showMessage(ctx, errCode+":" + message, isDialog);

				if(e.getMessage()!=null)
					TLog.e("AppApiClientHelper", errCode+","+message+","+e.getMessage());
			}
		}else if(isFront)
			showMessage(ctx, message, isDialog);

		// Three-character codes beginning with 40 or 50, such as 404 or 503, are sent to the log
		// unless already logged above; a list like "404,E1" is longer than three characters and is
		// skipped here.
		if(!isLogged && errCode != null && !errCode.isEmpty() && errCode.length() == 3 && (errCode.startsWith("40") || errCode.startsWith("50")))//向后台写log error
			DataHandle.writeLogMess(errCode,message);
	}

	/**
	 * isDialog picks a modal message dialog, otherwise a toast.
	 */
	private static void showMessage(Context ctx, String mess,boolean isDialog){
		if(isDialog)
			DialogHelp.getMessageDialog(ctx,mess).show();
		else
			ToastUtil.showToast(ctx,mess);
	}
	/**
	 * Returns the localized text of the first code that has one, else the caller's message, else
	 * the raw errCode. Example: errCode "503" with no table entry and message "busy" returns
	 * "busy". An empty errCode returns the message unchanged.
	 */
	public static String getErrorMess(Context ctx, String errCode, String message) {

		if(errCode==null)
			errCode = "";
		if(message==null)
			message = "";

		if(errCode.isEmpty()){
			return message;
		}else{
			try {
				String[] strArr = errCode.split(",");
				String mess = getErrorMsgByLang(ctx, strArr[0]);
				if (mess != null && !mess.isEmpty()) {
					message = mess;
				} else if (1 < strArr.length) {
					mess = getErrorMsgByLang(ctx, strArr[1]);
					if (mess != null && !mess.isEmpty()) {
						message = mess;
						return message;
					} else if (!message.isEmpty()) {
						return message;
					} else
						message = errCode;

				} else if (!message.isEmpty()) {
					return message;
				} else
					message = errCode;
			}catch(Exception e) {
				if(e.getMessage()!=null)
					TLog.e("AppApiClientHelper", errCode+","+message+","+e.getMessage());
			}
		}
		return message;
	}

	/**
	 * 接口获取错误码对应的说明
	 * @param errCode 错误码
	 * @return 错误码获取的错误码说明, 为空代表没有获取到数据
	 * */
	public static String getErrorMsgByLang(Context ctx, String errCode)
	{
		// A new RealmHelper is opened for each lookup and closed on each of the three return paths
		// below.
		RealmHelper realmHelper = new RealmHelper(ctx);
		//获取当前对应错误码的错误码说明
		ErrorMsgBean dbinfo = realmHelper.queryErrorMsgData(errCode);

		//从本地xml里读取错误信息
		if(dbinfo == null)
		{
			realmHelper.close();
			// With no database row, the result comes from the bundled XML and may be null or an
			// empty string.
			return getLocalErrorMess(ctx, errCode);
		}
		else
		{
			String errormsg = null;
			//判断当前语言
			String langCode = AppContext.getInstance().getLangCode().toLowerCase();
			// Codes en, sc and tc select the English, simplified and traditional Chinese columns;
			// any other language returns null even when a row exists.
			if(langCode.equals("en"))
				errormsg = dbinfo.getEng();
			else if(langCode.equals("sc"))
				errormsg = dbinfo.getChs();
			else if(langCode.equals("tc"))
				errormsg = dbinfo.getCht();
			else {
				realmHelper.close();
				return null;
			}
			realmHelper.close();
			return errormsg;
		}
	}

	/**
	 * Parses the whole asset on every call; it returns "" when opening or parsing throws, and null
	 * when no Item matches.
	 */
	public static String getLocalErrorMess(Context ctx, String errCode) {
		if(errCode==null)
			errCode = "";
		String errorMess = "";
		InputStream is = null;
		try {

				is = ctx.getAssets().open("error_info.xml");
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder = factory.newDocumentBuilder();
				Document document = builder.parse(is);
				NodeList nodeList = document.getElementsByTagName("Item");
				errorMess = parseXml(AppContext.getInstance().getLangCode().toLowerCase(),nodeList,errCode);
		}catch(Exception e) {

			if(e.getMessage()!=null)
				TLog.e("AppApiClientHelper",errCode+","+e.getMessage());
		}finally {
			// The stream is closed whether or not parsing succeeded, and a failure to close is
			// ignored.
			if(is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
		}
		return errorMess;
	}

	/**
	 * Scans Item elements for an id attribute equal to errCode and returns the text of that item's
	 * first child named for the language. If that child is missing, the scan continues, so a later
	 * Item with the same id can still match. An Item without an id attribute throws here, and
	 * getLocalErrorMess catches it.
	 */
	public static String parseXml(String lang, NodeList nodeList,
								   String errCode) {
		for(int i = 0 ; i < nodeList.getLength() ; i++){
			Node node = nodeList.item(i);

			if(node.getAttributes().getNamedItem("id").getNodeValue().equals(errCode)){
				for(int j = 0 ; j < node.getChildNodes().getLength() ; j++){
					Node node2 = node.getChildNodes().item(j);

					if(lang.equals("en") && node2.getNodeName().equals("ENG")) {
						return node2.getTextContent();
					}
					else if(lang.equals("sc") && node2.getNodeName().equals("CHS")) {
						return node2.getTextContent();
					}
					else if(lang.equals("tc") && node2.getNodeName().equals("CHT")) {
						return node2.getTextContent();
					}
				}
			}
		}
		return null;
	}

}

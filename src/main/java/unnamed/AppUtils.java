package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Loading from the content server, URL building and link parsing. Every request is a GET of
 * server + "/dir/Name." + extension + "?" + parameters + the common parameters; every body is a
 * JSON object whose keys are the field names of the class that holds it.
 */
public final class AppUtils {

	private static String buildUrl(Context context, String server, String page, String query) {
		return AppConfig.getServerUrl(context, server) + page + "." + AppConfig.pageExtension + "?" + query
				+ AppConfig.getCommonParams(context);
	}

	private static String actionQuery(String zid, String actionId, String sourceId) {
		return "ZID=" + URLEncoder.encode(zid) + "&ActionID=" + URLEncoder.encode(actionId) + "&SourceID="
				+ URLEncoder.encode(sourceId);
	}

	/**
	 * The URL of a server page for an action: its ZID, ActionID and SourceID, its own parameters,
	 * then param.
	 */
	public static String actionUrl(Context context, ActionItem action, String page, String param) {
		return buildUrl(context, action.server, page, actionQuery(action.zid, action.actionId, action.sourceId)
				+ action.actionParam + param);
	}

	/**
	 * One page of an action's list; pageSize 0 leaves the page size to the server.
	 */
	public static ListInfo loadList(Context context, ActionItem action, String param, int page, int pageSize, boolean useCache) throws Exception {
		String url = actionUrl(context, action, "/content/List", "&ParamID=" + URLEncoder.encode(action.paramId) + "&Page="
				+ page + "&PageSize=" + pageSize + param);
		return bind(new ListInfo(), HttpHelper.request(context, url, action.cacheTime, useCache, false));
	}

	/**
	 * The module page an action opens (action type 2).
	 */
	public static PageInfo loadModulePage(Context context, ActionItem action, Object actionParam) throws Exception {
		String url = buildUrl(context, action.server, "/content/Page", actionQuery(action.zid, action.actionId, action.sourceId)
				+ actionParam);
		return bind(new PageInfo(), HttpHelper.request(context, url, action.cacheTime, true, false));
	}

	/**
	 * The detail an action opens (action type 10): its status, its kind of page and its content.
	 */
	public static WeiboSession loadDetail(Context context, String zid, String actionId, String sourceId, String actionParam, int page, int pageSize, String pageParam, String reload, int width, ActionItem action, boolean useCache) throws Exception {
		String url = buildUrl(context, action.server, "/content/Detail", actionQuery(zid, actionId, sourceId) + "&Page="
				+ page + "&PageSize=" + pageSize + "&PageParam=" + URLEncoder.encode(pageParam) + "&Reload=" + reload
				+ "&Width=" + width + actionParam);
		return bind(new WeiboSession(), HttpHelper.request(context, url, action.cacheTime, useCache, false));
	}

	/**
	 * Loads one page of a content detail and appends its HTML to the given buffer.
	 */
	public static WeiboSession buildContentHtml(Context context, String zid, String actionId, StringBuilder buffer, String actionParam, int page, int noOptimize, String pageParam, String reload, String width, ActionItem action, boolean reloading) throws Exception {
		WeiboSession session = loadDetail(context, zid, actionId, action.sourceId, actionParam + "&NoOptimize=" + noOptimize,
				page, 0, pageParam, reload, Integer.parseInt(width), action, !reloading);
		if (session.status.success) {
			buffer.append(session.pageData.html);
		}
		return session;
	}

	/**
	 * The form an action shows (action type 3).
	 */
	public static ShareResponse requestAction(Context context, String zid, String actionId, String sourceId, String actionParam, ActionItem action, boolean useCache) throws Exception {
		String url = buildUrl(context, action.server, "/content/Form", actionQuery(zid, actionId, sourceId) + actionParam);
		return new ShareResponse(HttpHelper.request(context, url, action.cacheTime, useCache, false));
	}

	/**
	 * Runs an action on the server (action type 4).
	 */
	public static ActionResult runAction(Context context, ActionItem action, String param) throws Exception {
		return new ActionResult(HttpHelper.request(context, actionUrl(context, action, "/content/Action", param), 0, false, false));
	}

	/**
	 * An image URL: a relative one is put under the server root, and a size other than 0, 0 is
	 * asked for.
	 */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.equals("")) {
			return "";
		}
		if (url.indexOf("://") < 0) {
			url = AppConfig.getServerUrl(context, "") + (url.startsWith("/") ? "" : "/") + url;
		}
		if (width > 0 || height > 0) {
			url = url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
		}
		return url;
	}

	/**
	 * Reads a link tapped in a page: "actionitems:N" and "actiongroup:N" name the page's N-th
	 * action, "zhui://page?SourceID=..&PageParam=.." loads another page of the content, and web
	 * URLs load in the web view.
	 */
	public static UrlResult handleUrl(Context context, String url) {
		UrlResult result = new UrlResult();
		if (url.startsWith("actionitems:")) {
			result.action = UrlAction.ACTION;
			result.actionIndex = url.substring("actionitems:".length());
		} else if (url.startsWith("actiongroup:")) {
			result.action = UrlAction.ACTIONGROUP;
			result.actionIndex = url.substring("actiongroup:".length());
		} else if (url.startsWith("zhui://page")) {
			Uri uri = Uri.parse(url);
			result.isPageLoad = true;
			result.nextSource = uri.getQueryParameter("SourceID") != null ? uri.getQueryParameter("SourceID") : "";
			result.nextParam = uri.getQueryParameter("PageParam") != null ? uri.getQueryParameter("PageParam") : "";
		} else {
			result.isWebUrl = Boolean.valueOf(url.startsWith("http://") || url.startsWith("https://"));
		}
		return result;
	}

	public static ProgressDialog showProgress(Context context, String title, String message, boolean cancelable) {
		return ProgressDialog.show(context, title, message, true, cancelable);
	}

	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/**
	 * Fills the public fields of target from a JSON body.
	 */
	public static <T> T bind(T target, String body) throws Exception {
		bind(target, new JSONObject(body));
		return target;
	}

	public static void bind(Object target, JSONObject json) throws Exception {
		for (Field field : target.getClass().getFields()) {
			int modifiers = field.getModifiers();
			if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || !json.has(field.getName())
					|| json.isNull(field.getName())) {
				continue;
			}
			field.set(target, value(field.getType(), field.getGenericType(), json.get(field.getName())));
		}
	}

	private static Object value(Class type, Type generic, Object json) throws Exception {
		if (type == int.class || type == Integer.class) {
			return json instanceof Number ? ((Number) json).intValue() : Integer.parseInt(json.toString());
		} else if (type == long.class || type == Long.class) {
			return json instanceof Number ? ((Number) json).longValue() : Long.parseLong(json.toString());
		} else if (type == double.class || type == Double.class) {
			return json instanceof Number ? ((Number) json).doubleValue() : Double.parseDouble(json.toString());
		} else if (type == boolean.class || type == Boolean.class) {
			return Boolean.valueOf(json.toString().equals("true") || json.toString().equals("1"));
		} else if (type == String.class || type == CharSequence.class) {
			return json.toString();
		} else if (type == Object.class) {
			return json;
		} else if (type == ArrayList.class) {
			Type element = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
			Class elementType = element instanceof Class ? (Class) element : Object.class;
			ArrayList list = new ArrayList();
			JSONArray array = (JSONArray) json;
			for (int i = 0; i < array.length(); i++) {
				list.add(value(elementType, elementType, array.get(i)));
			}
			return list;
		}
		java.lang.reflect.Constructor constructor = type.getDeclaredConstructor();
		constructor.setAccessible(true);
		Object item = constructor.newInstance();
		bind(item, (JSONObject) json);
		return item;
	}
}

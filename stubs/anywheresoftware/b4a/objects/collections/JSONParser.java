// Stand-in for the B4A JSONParser and JSONGenerator (on org.json): written for this app from its callers; not the original library.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	/** Parses the text as a JSON array: objects become Map.MyMap, arrays java.util.List, null stays null. */
	public List NextArray() throws JSONException {
		List l = new List();
		l.setObject(toList(new JSONArray(text)));
		return l;
	}

	private static Object toJava(Object v) throws JSONException {
		if (v instanceof JSONObject) {
			JSONObject o = (JSONObject) v;
			Map.MyMap m = new Map.MyMap();
			for (Iterator<String> it = o.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, toJava(o.get(k)));
			}
			return m;
		}
		if (v instanceof JSONArray) return toList((JSONArray) v);
		return v == JSONObject.NULL ? null : v;
	}

	private static java.util.List<Object> toList(JSONArray a) throws JSONException {
		java.util.List<Object> l = new ArrayList<Object>();
		for (int i = 0; i < a.length(); i++) l.add(toJava(a.get(i)));
		return l;
	}

	public static class JSONGenerator {
		private JSONArray array;

		/** A generator for a JSON array: maps become objects, lists arrays, null becomes JSON null. */
		public void Initialize2(List list) throws JSONException {
			array = (JSONArray) toJson(list.getObject());
		}

		private static Object toJson(Object v) throws JSONException {
			if (v instanceof java.util.Map) {
				JSONObject o = new JSONObject();
				for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) v).entrySet()) o.put(String.valueOf(e.getKey()), toJson(e.getValue()));
				return o;
			}
			if (v instanceof java.util.List) {
				JSONArray a = new JSONArray();
				for (Object x : (java.util.List<?>) v) a.put(toJson(x));
				return a;
			}
			return v == null ? JSONObject.NULL : v;
		}

		public String ToString() {
			return array.toString();
		}
	}
}

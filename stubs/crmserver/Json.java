// Stand-in for the company web service: a small server of its own for tests and the start command; not the real service.
package crmserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Small JSON reader and writer: objects are LinkedHashMap, arrays ArrayList, numbers Long or Double. */
final class Json {
    private final String s;
    private int i;

    private Json(String s) { this.s = s; }

    static Object parse(String text) {
        Json j = new Json(text);
        Object v = j.value();
        j.ws();
        if (j.i < text.length()) throw j.err();
        return v;
    }

    private IllegalArgumentException err() { return new IllegalArgumentException("bad JSON at " + i); }

    private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

    private char peek() { ws(); if (i >= s.length()) throw err(); return s.charAt(i); }

    private void expect(char c) { if (peek() != c) throw err(); i++; }

    private Object value() {
        char c = peek();
        if (c == '{') {
            i++;
            Map<String, Object> m = new LinkedHashMap<>();
            if (peek() == '}') { i++; return m; }
            while (true) {
                String k = str();
                expect(':');
                m.put(k, value());
                if (peek() == ',') { i++; continue; }
                expect('}');
                return m;
            }
        }
        if (c == '[') {
            i++;
            List<Object> l = new ArrayList<>();
            if (peek() == ']') { i++; return l; }
            while (true) {
                l.add(value());
                if (peek() == ',') { i++; continue; }
                expect(']');
                return l;
            }
        }
        if (c == '"') return str();
        for (String w : new String[] {"true", "false", "null"})
            if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
        int st = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
        String n = s.substring(st, i);
        if (n.isEmpty()) throw err();
        return n.matches("-?\\d{1,18}") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
    }

    private String str() {
        expect('"');
        StringBuilder b = new StringBuilder();
        while (true) {
            char c = s.charAt(i++);
            if (c == '"') return b.toString();
            if (c != '\\') { b.append(c); continue; }
            char e = s.charAt(i++);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 'r': b.append('\r'); break;
                case 't': b.append('\t'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                // An escape that is not in this list, such as \x, gives the character itself,
                // while standard JSON allows only the escapes listed above.
                default: b.append(e);
            }
        }
    }

    /** Writes v; containers holding other containers go one entry a line, flat ones on a single line. */
    static String write(Object v) { StringBuilder b = new StringBuilder(); write(b, v, ""); return b.append('\n').toString(); }

    private static void write(StringBuilder b, Object v, String ind) {
        if (v instanceof Map || v instanceof List) {
            boolean map = v instanceof Map;
            java.util.Collection<?> items = map ? ((Map<?, ?>) v).entrySet() : (List<?>) v;
            boolean nested = false;
            for (Object o : items) {
                Object x = map ? ((Map.Entry<?, ?>) o).getValue() : o;
                nested |= x instanceof Map || x instanceof List;
            }
            String sep = nested ? "\n" + ind + "  " : "";
            b.append(map ? '{' : '[');
            boolean first = true;
            for (Object o : items) {
                b.append(first ? "" : ",").append(sep);
                first = false;
                if (map) { quote(b, String.valueOf(((Map.Entry<?, ?>) o).getKey())); b.append(':'); o = ((Map.Entry<?, ?>) o).getValue(); }
                write(b, o, ind + "  ");
            }
            b.append(nested && !first ? "\n" + ind : "").append(map ? '}' : ']');
        } else if (v instanceof String) quote(b, (String) v);
        else b.append(v);
    }

    private static void quote(StringBuilder b, String s) {
        b.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        b.append('"');
    }
}

/*
 * Combines Android input-type flags with a bitwise OR and applies the result to an EditText; the
 * three getters return the flag values to combine. Class creation follows the same pattern as
 * table: _initialize must run first.
 */
package com.zendaria.goup;


import anywheresoftware.b4a.BA;

public class slinptypeconstant {
    /**
     * Static, so the sub lookup table is loaded by the first instance and shared by all later
     * ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public BA ba;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zendaria.goup.slinptypeconstant");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
    public boolean IsInitialized() {
        return ba != null;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * ORs every entry into one value, e.g. {1, 8192} gives 8193 (text with capitalised words); an
 * empty array sets input type 0.
 */
public String  _setinputtype(anywheresoftware.b4a.objects.EditTextWrapper _edt,int[] _types) throws Exception{
int _vtipo = 0;
int _i = 0;
_vtipo = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_types.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_vtipo = anywheresoftware.b4a.keywords.Common.Bit.Or(_vtipo,_types[_i]);
 }
};
_edt.setInputType(_vtipo);
return "";
}
/**
 * Values match Android's InputType constants: TYPE_CLASS_TEXT = 1, TYPE_TEXT_FLAG_CAP_WORDS =
 * 8192, TYPE_TEXT_VARIATION_EMAIL_ADDRESS = 32.
 */
public int  _type_class_text() throws Exception{
if (true) return (int) (1);
return 0;
}
public int  _type_text_flag_cap_words() throws Exception{
if (true) return (int) (8192);
return 0;
}
public int  _type_text_variation_email_address() throws Exception{
if (true) return (int) (32);
return 0;
}
}

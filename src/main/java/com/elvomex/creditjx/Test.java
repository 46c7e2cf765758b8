/*
 * Desk-check helpers for parsing text, run with a plain main method. main splits a record string
 * on "Ψ" into fields and each field on "ж" into a name and a value, then prints the resulting map.
 * getJsonValue removes whitespace and cuts the text between a key and the marker "FLAG".
 * replaceBlank does the whitespace removal.
 */
package com.elvomex.creditjx;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Test {
    public static void main(String args[]) throws ClassNotFoundException {


        System.out.println("TTTTTTTTTTTT");
        String str="企业名称ж江西娇兰服饰进出口有限公司Ψ营业执照注册登记号ж360100210202333Ψ 行政处罚决定书文号ж大鹏关缉违字[2014]2337号Ψ违法行为类型ж申报不实Ψ处罚种类ж警告Ψ行政处罚内容ж2014年7月15日，江西娇兰服饰进出口有限公司持出口货物报关单（166213021），以一般贸易方式向大鹏海关申报出口：针织男装上衣9985件/6845千克。经查验，实际出口货物为：1、GUEQI牌男士夹克2360件；2、KOCMOC牌男士防寒服4008件；3、STWEZMAN牌男士毛衣2409件。以上行为违反了《中华人民共和国海关法》第二十四条第一款的规定，涉嫌违规。根据依据《中华人民共和国海关法》第八十六条（三）项、《中华人民共和国海关行政处罚实施条例》第十五条（二）之规定的规定，深圳大鹏海关决定对当事人作出行政警告处罚。Ψ作出行政处罚决定的行政机关名称ж深圳大鹏海关Ψ作出决定的日期жΨ数据来源部门ж深圳大鹏海关Ψ";
        // String.split drops trailing empty strings, so the closing "Ψ" yields no empty field.
        String [] pairs = str.split("Ψ");
        HashMap<String, String> map =new HashMap<String, String>();
        for(int i=0;i<pairs.length;i++){
            String[] pair =pairs[i].split("ж");
            // A field with nothing after "ж", such as the decision date here, splits into one
            // element because the empty tail is dropped, so it is stored with "". A field with no
            // "ж" at all is stored the same way.
            if(pair.length==1){
                map.put(pair[0],"");
            }else{
                map.put(pair[0],pair[1]);
            }
        }

        System.out.println(map);
    }







    public static String getJsonValue(String jsonStr, String key) {
        String result = "";
        jsonStr = replaceBlank(jsonStr);
        if (!jsonStr.equals("")) {
            // Skips the key and two more characters. With key "name" found at 2, start is 2 + 4 +
            // 2 = 8.
            int start = jsonStr.indexOf(key) + key.length() + 2;// 获取开始节点
            int end = jsonStr.indexOf("FLAG");// 获取结束节点
            System.out.println("indexStart=" + start);
            System.out.println("indexEnd=" + end);

            // Drops the two characters just before "FLAG", so the value ends two characters before
            // the marker.
            result = jsonStr.substring(start, end-2).trim(); // 获取标签之间的值
            System.out.println("result=" + result+"}");
        }
        return result;
    }

    public static String replaceBlank(String str) {
        String dest = "";
        // A null input returns "" rather than throwing.
        if (str != null) {
            // The first alternative already matches tabs, carriage returns and newlines, so every
            // whitespace run is removed.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
}

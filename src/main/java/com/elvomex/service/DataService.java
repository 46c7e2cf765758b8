/*
 * Fetches JSON from the credit service over HTTP and maps it with Gson. Each public URL method
 * builds its address through url, and the matching data method passes that address to parse, which
 * reads the body with get and hands it to Gson. A failed fetch or parse becomes null in parse.
 * getZrrTypeList and getListJsonData pass that null on, while the detail, person-list and map
 * methods return an empty object instead.
 */
package com.elvomex.service;

import android.content.Context;

import com.elvomex.creditjx.R;
import com.elvomex.domain.CompanyDetail;
import com.elvomex.domain.ResultData;
import com.elvomex.domain.TypeObject;
import com.elvomex.domain.ZrrResultData;
import com.elvomex.domain.ZrrType;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Client of the credit service: builds each request's URL from the address in R.string.service_url
 * and maps the JSON answers onto the domain classes. Call the data methods off the main thread.
 */
public class DataService {
    /**
     * Milliseconds, used for both the connect and the read timeout, so a request can wait about 10
     * s to connect and 10 s for each read.
     */
    private static final int TIMEOUT = 10000;
    private static final Gson GSON = new Gson();
    /**
     * The LinkedHashMap target keeps the JSON fields in the order the answer lists them.
     */
    private static final Type MAP_TYPE = new TypeToken<LinkedHashMap<String, String>>() {}.getType();

    public static String getZrrTypeUrlString(Context context) {
        return url(context, "zrrType");
    }

    /**
     * 自然人类型列表; null when the service can't be reached.
     */
    public static List<ZrrType> getZrrTypeList(String urlString) {
        // The anonymous TypeToken subclass keeps the element type ZrrType, which a plain class
        // literal would lose to erasure.
        return parse(urlString, new TypeToken<ArrayList<ZrrType>>() {}.getType());
    }

    public static String getListUrlString(Context context, int pageNum, String cxlx, String cxnr) {
        return url(context, "list", "pageNum", String.valueOf(pageNum), "cxlx", cxlx, "cxnr", cxnr);
    }

    /**
     * One page of records; null when the service can't be reached.
     */
    public static ResultData getListJsonData(String urlString) {
        return parse(urlString, ResultData.class);
    }

    public static String getCompanyDetailUrlStr(Context context, String xybsm, String type) {
        return url(context, "detail", "xybsm", xybsm, "type", type);
    }

    public static CompanyDetail getCompanyDetailJsonData(String urlString) {
        CompanyDetail detail = parse(urlString, CompanyDetail.class);
        // Without an answer this gives a detail with a null department name and an empty table
        // list, rather than null.
        return detail != null ? detail : new CompanyDetail();
    }

    public static String getCompanyBaseUrlString(Context context, String xybsm) {
        return url(context, "base", "xybsm", xybsm);
    }

    public static Map<String, String> getCompanyBaseJsonData(String urlString) {
        return parseMap(urlString);
    }

    /**
     * The record categories, in the order of ListViewTypeActivity's click cases, each with the
     * name of its icon's drawable.
     */
    public static List<TypeObject> getTypeObject(Context context) {
        List<TypeObject> list = new ArrayList<>();
        list.add(new TypeObject("基础信息", "ic_type_base"));
        list.add(new TypeObject("守信信息", "ic_type_keep"));
        list.add(new TypeObject("失信信息", "ic_type_break"));
        list.add(new TypeObject("其他信息", "ic_type_other"));
        return list;
    }

    public static String getZrrListUrlStr(Context context, int pageNum, String zrrTypeID, String searchName) {
        return url(context, "zrrList", "pageNum", String.valueOf(pageNum), "zrrTypeID", zrrTypeID,
                "searchName", searchName);
    }

    /**
     * One page of persons; without an answer, a result with no counts and no list.
     */
    public static ZrrResultData getZrrListJsonData(String urlString) {
        ZrrResultData data = parse(urlString, ZrrResultData.class);
        return data != null ? data : new ZrrResultData();
    }

    public static String getZrrBaseInfoUrlStr(Context context, String zrrTypeID, String primaryKey) {
        return url(context, "zrrBase", "zrrTypeID", zrrTypeID, "primaryKey", primaryKey);
    }

    public static Map<String, String> getZrrBaseInfoJsonData(String urlString) {
        return parseMap(urlString);
    }

    /**
     * The service address followed by path and the URL-encoded name/value pairs.
     */
    private static String url(Context context, String path, String... params) {
        // params are read as name/value pairs, so their count must be even. With an odd count, the
        // last name reads past the array and throws ArrayIndexOutOfBoundsException.
        StringBuilder builder = new StringBuilder(context.getString(R.string.service_url)).append(path);
        try {
            for (int i = 0; i < params.length; i += 2) {
                // A null value is sent as an empty one, e.g. cxnr=.
                String value = params[i + 1] == null ? "" : params[i + 1];
                // The first pair follows '?' and the rest follow '&'. Values are form-encoded and
                // names are not, so url(ctx, "base", "xybsm", "a b") gives the service address
                // followed by base?xybsm=a+b.
                builder.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this is not expected. It is rethrown
            // unchecked, so url needs no throws clause.
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    private static Map<String, String> parseMap(String urlString) {
        Map<String, String> map = parse(urlString, MAP_TYPE);
        // Empty when the fetch or parse failed, so callers can iterate without a null check.
        return map != null ? map : new LinkedHashMap<String, String>();
    }

    /**
     * The answer mapped onto type, or null when it can't be fetched or read.
     */
    private static <T> T parse(String urlString, Type type) {
        String json = get(urlString);
        try {
            // Only a missing body gives null here; a malformed body is caught below and also gives
            // null.
            return json == null ? null : GSON.<T>fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static String get(String urlString) {
        try {
            // A malformed URL and a failed connect are both IOExceptions and end as null below.
            HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // getInputStream throws an IOException for an HTTP error status, so error answers also
            // give null. The try-with-resources closes the stream, and finally disconnects even
            // when reading fails.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the response declares.
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}

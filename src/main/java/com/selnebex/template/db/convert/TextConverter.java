/*
 * Converts a Text to and from a JSON string with one shared Gson instance, printing the stack
 * trace of any exception and returning null in its place instead of throwing.
 */
package com.selnebex.template.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnebex.template.core.Text;
import com.selnebex.template.util.BLogUtil;

import java.lang.reflect.Type;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TextConverter implements PropertyConverter<Text, String> {


    private final Gson mGson = new Gson();

    @Override
    public Text convertToEntityProperty(String databaseValue) {
        BLogUtil.d("========json:" +databaseValue);
        Type type = new TypeToken<Text>() {
        }.getType();
        Text text = null;
        try {
            // Input that is not valid JSON for Text falls into the catch and yields null, and a
            // null input also comes back as null.
            text = mGson.fromJson(databaseValue, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    @Override
    public String convertToDatabaseValue(Text mText) {
        String json = null;
        try {
            json = mGson.toJson(mText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}

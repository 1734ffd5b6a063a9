/*
 * Builds the multipart POST body for a complaint or feedback in its constructor and hands it to
 * JSONHttpTask, which parses the reply as SeedFeedBackModel. The order id decides the field names:
 * with one, the text goes under "feedback" next to "order_id"; without one, it goes under
 * "content". The "contact" and "bduss" parts are always added. Each file becomes part "photo0",
 * "photo1" and so on, and an "images" part lists those names.
 */
package com.baidu.waimai.plugs.feedback;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.waimai.plugs.feedback.base.Utils;
import com.baidu.waimai.plugs.feedback.base.net.HttpCallBack;
import com.baidu.waimai.plugs.feedback.base.net.JSONHttpTask;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class SendFeedBackTask extends JSONHttpTask<SeedFeedBackModel> {

    public SendFeedBackTask(HttpCallBack callBack, Context context, String url, String orderId, String contact, String content, ArrayList<File> files) {
        super(callBack, context, url);
        MultipartEntity entity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        String bduss = Utils.getBDUSS();
        try {
            if(!TextUtils.isEmpty(orderId)){
            	entity.addPart("order_id", new StringBody(orderId,
                        "text/plain", Charset.forName("utf-8")));
            	entity.addPart("feedback", new StringBody(content,
                        "text/plain", Charset.forName("utf-8")));	
            }else{
            	entity.addPart("content", new StringBody(content,
                        "text/plain", Charset.forName("utf-8")));
            }	
           
            entity.addPart("contact", new StringBody(contact,
                    "text/plain", Charset.forName("utf-8")));
           
            entity.addPart("bduss", new StringBody(bduss,
                    "text/plain", Charset.forName("utf-8")));
            if (files != null && !files.isEmpty()) {
                String imageStr = "";
                for (int i = 0; i < files.size(); i++) {
                    // Names are joined with commas and no trailing comma; for three files the list
                    // reads "photo0,photo1,photo2".
                    imageStr += "photo" + i;
                    if (i != files.size() - 1) {
                        imageStr += ",";
                    }
                    String mimeType = Utils.getMimeType(files.get(i));
                    // When the type cannot be worked out from the file, "image/jpg" is sent so
                    // that each part still has a content type.
                    if(TextUtils.isEmpty(mimeType)){
                    	mimeType = "image/jpg";
                    }
                    entity.addPart("photo" + i, new FileBody(files.get(i), mimeType));
                }
                entity.addPart("images", new StringBody(imageStr,
                        "text/plain", Charset.forName("utf-8")));
            }
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the parts added up to that point are still set as the body below.
            e.printStackTrace();
        }
        setEntity(entity);
    }

}

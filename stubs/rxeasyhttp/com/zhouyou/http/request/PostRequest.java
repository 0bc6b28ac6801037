// Stand-in for RxEasyHttp (com.zhouyou.http.request.PostRequest): a POST of form params, multipart when files are added, or a raw JSON body.
package com.zhouyou.http.request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    private String mJson;
    private final List<MultipartBody.Part> mFileParts = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    /** The string is sent unchanged as an application/json body. */
    public PostRequest upJson(String json) {
        mJson = json;
        return this;
    }

    /** progress: a progress listener of the original API; no progress is reported here. */
    public PostRequest params(String key, File file, String fileName, Object progress) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        mFileParts.add(MultipartBody.Part.createFormData(key, fileName,
                RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file)));
        return this;
    }

    @Override
    protected Request buildRequest(HttpUrl url) {
        RequestBody body;
        if (mJson != null) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        } else if (!mFileParts.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : mParams.urlParamsMap.entrySet()) {
                if (param.getValue() != null) {
                    builder.addFormDataPart(param.getKey(), param.getValue());
                }
            }
            for (MultipartBody.Part part : mFileParts) {
                builder.addPart(part);
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> param : mParams.urlParamsMap.entrySet()) {
                if (param.getValue() != null) {
                    builder.add(param.getKey(), param.getValue());
                }
            }
            body = builder.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }
}

/*
 * Reads a text file bundled in the app's assets and returns its whole contents as one string, for
 * callers to parse as JSON.
 */
package com.velvirex.redframe.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * getJson
 */
public class GetJsonDataUtil {
    /**
     * 获取 json 字符串
     * @param context 上下文
     * @param fileName json文件
     * @return 字符串数据
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获得assets资源管理器
            AssetManager assetManager = context.getAssets();
            //使用IO流读取json文件内容
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // readLine drops line breaks and they are not added back, so lines are joined end
                // to end; JSON whitespace carries no meaning.
                stringBuilder.append(line);
            }
            bufferedReader.close();
        } catch (IOException e) {
            // If opening or reading fails, the error is only logged and whatever was read so far,
            // possibly nothing, is returned as the string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}

/*
 * Reads three JSON files from the app's assets through AppGlobals and parses them with fastjson:
 * the destination map, the bottom bar and the log-in tabs. Each file is parsed once, on its first
 * request, and cached in a static field. Later calls return the same object, so any change a
 * caller makes to it is seen by every other caller.
 */
package com.cyvedor.gurus.utils;

import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyvedor.gurus.constant.ConstantConfigApp;
import com.cyvedor.gurus.mvp.model.entity.BottomBar;
import com.cyvedor.gurus.mvp.model.entity.Destination;
import com.cyvedor.gurus.mvp.model.entity.Tab;
import com.cyvedor.libcommon.global.AppGlobals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Reads the page config in assets: the route table, the bottom bar and the log-in tabs.
 */
public class AppConfig {
    private static HashMap<String, Destination> sDestConfig;
    private static BottomBar sBottomBar;
    private static Tab sLoginTab;

    /** Destinations keyed by pageUrl. */
    public static HashMap<String, Destination> getDestConfig() {
        if (sDestConfig == null) {
            // The TypeReference keeps the generic type at run time, so the map's values are parsed
            // as Destination rather than as generic JSON objects.
            sDestConfig = JSON.parseObject(parseFile(ConstantConfigApp.DESTINATION_JSON),
                    new TypeReference<HashMap<String, Destination>>() {
                    }.getType());
        }
        return sDestConfig;
    }

    public static BottomBar getBottomBarConfig() {
        if (sBottomBar == null) {
            sBottomBar = JSON.parseObject(parseFile(ConstantConfigApp.MAIN_TABS_CONFIG_JSON), BottomBar.class);
        }
        return sBottomBar;
    }

    public static Tab getLoginTabConfig() {
        if (sLoginTab == null) {
            sLoginTab = JSON.parseObject(parseFile(ConstantConfigApp.LOGIN_TABS_CONFIG_JSON), Tab.class);
        }
        return sLoginTab;
    }

    private static String parseFile(String fileName) {
        AssetManager assets = AppGlobals.getApplication().getAssets();
        StringBuilder builder = new StringBuilder();
        try (InputStream stream = assets.open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so lines are joined with nothing between them,
                // which JSON parsing does not need.
                builder.append(line);
            }
        } catch (IOException e) {
            // A missing or unreadable file becomes an unchecked exception. The getter then fails,
            // its cache stays null, and the next call tries again.
            throw new IllegalStateException("cannot read " + fileName, e);
        }
        return builder.toString();
    }
}

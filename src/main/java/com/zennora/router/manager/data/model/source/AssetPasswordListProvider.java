/*
 * Reads the bundled router list asset line by line into RouterInfo objects, returning an empty or
 * partial list instead of failing when the asset can't be read.
 */
package com.zennora.router.manager.data.model.source;

import android.content.Context;

import com.zennora.router.manager.data.model.RouterInfo;
import com.zennora.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The routers of the asset ROUTERS_FILE: one "brand,model,username,password" line each; an empty
 * field is a blank login.
 */
public class AssetPasswordListProvider implements PasswordListProvider {
    public static final String ROUTERS_FILE = "router_passwords.csv";

    private final Context context;

    public AssetPasswordListProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public ArrayList<RouterInfo> getRouters() {
        ArrayList<RouterInfo> routers = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(ROUTERS_FILE), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The -1 limit keeps trailing empty fields, so "brand,model,admin," gives four
                // fields with a blank password instead of three and a skipped line.
                String[] fields = line.split(",", -1);
                // Lines with any other field count, such as a blank line or a value holding a
                // comma, are skipped.
                if (fields.length == 4) {
                    routers.add(new RouterInfo(fields[0], fields[1], fields[2], fields[3]));
                }
            }
        } catch (IOException e) {
            Logger.error("router list unreadable", e);
        }
        return routers;
    }
}

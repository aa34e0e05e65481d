/*
 * Loads the language-detection profiles stored under the app's "profiles" asset folder into the
 * library's shared DetectorFactory, then uses them to guess the Locale of a text. init() opens the
 * assets, reads each one fully into a string and passes the list to DetectorFactory.loadProfile.
 * detectLanguage is static and relies on that shared factory state, so init() must run before it
 * is called. clear() empties the factory again.
 */
package com.almeto.muslim.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.cybozu.labs.langdetect.Detector;
import com.cybozu.labs.langdetect.DetectorFactory;
import com.cybozu.labs.langdetect.LangDetectException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DetectorUtils {

    private final Context context;

    public DetectorUtils(Context context) {
        this.context = context;
    }

    public void init() {
        try {
            // A LangDetectException from loading is printed and swallowed, so init returns
            // normally even when no profile was loaded.
            DetectorFactory.loadProfile(readProfiles(context));

        } catch (LangDetectException e) {
            e.printStackTrace();
        }
    }

    public void clear(){
        try {
            DetectorFactory.clear();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private List<InputStream> openProfiles(Context context) {
        List<InputStream> list = new ArrayList<>();
        try {
            AssetManager am = context.getAssets();
            String[] files = am.list("profiles");

            if (files != null) {
                for(String entry : files) {
                    // Each stream is left open here; readInputStream closes it once it has been
                    // read.
                    list.add(am.open("profiles/"+entry) );
                }
            }

            return list;
        }
        catch (IOException e) {
            // Keep whatever profiles were opened before the failure
            return list;
        }
    }

    private List<String> readProfiles(Context context) {
        List<String> list = new ArrayList<>();
        try {
            List<InputStream> profileStreams = openProfiles(context);

            for (int i = 0; i < profileStreams.size(); i++) {
                // If reading one stream throws, the loop stops and the profiles read before it are
                // still returned.
                list.add(readInputStream(profileStreams.get(i)));
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    private String readInputStream(InputStream stream) throws IOException {
        StringBuilder builder = new StringBuilder();

        // With no charset given, InputStreamReader decodes using the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

        String line;

        // Every line gets a "\n" appended, so each profile comes back as one string with newline
        // line endings.
        while ((line = reader.readLine()) != null) {
            builder.append(line).append("\n");
        }

        reader.close();

        return builder.toString();
    }

    public static Locale detectLanguage(String str) {
        try {
            Detector detector = DetectorFactory.create();
            detector.append(str);

            String langCode = detector.detect();

            // detect() returns a language code string, which becomes a Locale with no country
            // part.
            return new Locale(langCode);
        }
        catch (LangDetectException e) {
            // Any detection failure returns the device's default locale, so callers never receive
            // null.
            return Locale.getDefault();
        }
    }

}

// Stand-in for Matisse's picker screen (com.zhihu.matisse, no registry serves it). There is no
// gallery: the image file to pick is given as the intent's data (a file URI), and the screen answers
// at once with its path when its extension is one of the chosen media types, else cancels.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zhihu.matisse.MimeType;

import java.util.ArrayList;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_MIME_TYPES = "extra_mime_types";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri given = getIntent().getData();
        ArrayList<String> types = getIntent().getStringArrayListExtra(EXTRA_MIME_TYPES);
        if (given != null && given.getPath() != null && types != null) {
            for (String type : types) {
                if (MimeType.valueOf(type).matches(given.getPath())) {
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(given.getPath());
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
                    break;
                }
            }
        }
        finish();
    }
}

package com.acker.simplezxing.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the SimpleZXing QR scanner (com.acker.simplezxing), a camera device that can't be
 * had: a plain stand-in that scans nothing and finishes at once with RESULT_CANCELED, so the
 * caller's onActivityResult sees a cancelled scan.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

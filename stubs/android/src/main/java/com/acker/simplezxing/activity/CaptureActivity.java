package com.acker.simplezxing.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the SimpleZXing QR scanner (com.acker.simplezxing), a camera device that can't be
 * had: a plain stand-in that scans nothing and finishes at once with RESULT_CANCELED, so the
 * caller's onActivityResult sees a cancelled scan.
 */
public class CaptureActivity extends Activity {

    /** The extra a successful scan would carry its text in; never set here. */
    public static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

/*
 * Empty subclass of the library's barcode capture activity; the scan-to-order screen launches it
 * as its scanner.
 */
package com.pridarix.client.business.home.ui;

import com.journeyapps.barcodescanner.CaptureActivity;

public class AnyOrientationCaptureActivity extends CaptureActivity {

}
